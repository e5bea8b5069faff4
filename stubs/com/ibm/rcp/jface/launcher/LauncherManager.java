// Stand-in for the Notes launcher and its context menu.
package com.ibm.rcp.jface.launcher;

import org.eclipse.jface.action.MenuManager;

public class LauncherManager {
	private static final LauncherManager INSTANCE = new LauncherManager();

	private MenuManager m_contextMenuManager = new MenuManager();

	// The context menu is filled anew each time it shows.
	private LauncherManager() {
		m_contextMenuManager.setRemoveAllWhenShown(true);
	}

	public static LauncherManager getInstance() {
		return INSTANCE;
	}

	public MenuManager getContextMenuManager() {
		return m_contextMenuManager;
	}
}
