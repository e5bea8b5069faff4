/*
 * At workbench startup, registers a listener on the launcher's context menu. Each time that menu
 * is about to show, the listener reads the bookmark and launcher item stored as data on the SWT
 * menu and, when a bookmark is present, adds two actions. The locate action runs a Notes session
 * job that opens the bookmark's database and adds it to the bookmark workspace. The open action
 * launches a notes URL that opens the workspace at the bookmark's folder.
 */
package com.garnora.bookmarktools.internal;

import com.ibm.notes.java.api.data.NotesDatabaseData;
import com.ibm.notes.java.api.util.NotesSessionJob;
import com.ibm.notes.java.ui.NotesUIWorkspace;
import com.ibm.rcp.jface.launcher.LauncherManager;
import com.ibm.rcp.ui.launcher.UrlLauncherContributionItem;
import com.ibm.workplace.noteswc.bookmarks.NotesBookmark;

import lotus.domino.Database;
import lotus.domino.NotesException;
import lotus.domino.Session;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IStartup;

public class StartupHandler implements IStartup {
	public StartupHandler() {
	}

	@Override
	public void earlyStartup() {
		// The manager is fetched once, and the listener's actions are added to this captured
		// instance rather than to the listener's parameter.
		MenuManager mgr = LauncherManager.getInstance().getContextMenuManager();
		mgr.addMenuListener(new IMenuListener() {
			private IAction createLocateOnWorkspaceAction(UrlLauncherContributionItem launcherItem, NotesBookmark nBookmark) {
				LocateOnWorkspaceAction action = new LocateOnWorkspaceAction(launcherItem, nBookmark);
				action.setText("Locate on workspace");
				return action;
			}
			
			private IAction createOpenBookmarkWorkspaceAction(UrlLauncherContributionItem launcherItem, NotesBookmark nBookmark) {
				OpenAsWorkspaceAction action = new OpenAsWorkspaceAction(launcherItem, nBookmark);
				action.setText("Open as workspace");
				return action;
			}
			
			@Override
			public void menuAboutToShow(IMenuManager manager) {
				if (manager instanceof MenuManager) {
					MenuManager menuMgr = (MenuManager) manager;
					Menu swtMenu = menuMgr.getMenu();
					
					// Any value that is not a NotesBookmark leaves nBookmark null, and then no
					// actions are added.
					Object data = swtMenu.getData("com.ibm.rcp.ui.LauncherManager.currentBookmarkItem"); //$NON-NLS-1$
					NotesBookmark nBookmark = null;
					if (data instanceof NotesBookmark) {
						nBookmark = (NotesBookmark) data;
					}

					// The launcher item may stay null. Both actions store it, but their run
					// methods use only the bookmark.
					data = swtMenu.getData("com.ibm.rcp.ui.LauncherManager.currentLauncherItem"); //$NON-NLS-1$
					UrlLauncherContributionItem launcherItem = null;
					if (data instanceof UrlLauncherContributionItem) {
						launcherItem = (UrlLauncherContributionItem) data;
					}

					// Fresh action instances are built on every menu show, so each one holds the
					// bookmark current at that moment.
					if (nBookmark!=null) {
						IAction locateAction = createLocateOnWorkspaceAction(launcherItem, nBookmark);
						IAction openBookmarkWorkspaceAction = createOpenBookmarkWorkspaceAction(launcherItem, nBookmark);
						
						mgr.add(locateAction);
						mgr.add(openBookmarkWorkspaceAction);
					}
				}
			}
		});
	}
	
	static class LocateOnWorkspaceAction extends Action {
		private UrlLauncherContributionItem m_launcherItem;
		NotesBookmark m_nBookmark;

		public LocateOnWorkspaceAction(UrlLauncherContributionItem launcherItem, NotesBookmark nBookmark) {
			m_launcherItem = launcherItem;
			m_nBookmark = nBookmark;
		}

		@Override
		public void run() {
			NotesSessionJob job = new NotesSessionJob("Locate database on workspace") {

				@Override
				protected IStatus runInNotesThread(Session session, IProgressMonitor progress) throws NotesException {
					String url = m_nBookmark.getURL();
					if (url!=null) {
						// Opening the database accounts for 2 of the 3 progress units.
						progress.beginTask("Resolving database", 3);
						progress.setTaskName("Resolving database");

						NotesUIWorkspace ws = new NotesUIWorkspace();
						
						NotesDatabaseData dbData = new NotesDatabaseData(url);
						Database db;
						try {
							// If the open fails, the job returns an ERROR status with an
							// explanation instead of propagating the NotesException.
							db = dbData.open(session);
						}
						catch (NotesException e) {
							return new Status(IStatus.ERROR, "com.garnora.bookmarktools", "This function only works if the database physically exists and is located on a server or locally within the data directory", e);
						}
						progress.worked(2);

						progress.setTaskName("Locating database on workspace");
						// The bookmark workspace is opened before the database is added. The
						// database is then added using the server and file path of the opened
						// Database, not the raw URL.
						ws.openUrl("notes:///ClientBookmark?OpenWorkspace");
						ws.addDatabase(new NotesDatabaseData(db.getServer(), db.getFilePath()));
						
						return Status.OK_STATUS;
					}
					else {
						// A null URL ends the job with an ERROR status and makes no workspace
						// changes.
						return new Status(IStatus.ERROR, "com.garnora.bookmarktools", "The Notes bookmark is not a database");
					}
				}

			};
			// Marking the job as user-initiated lets the platform show its progress to the user.
			job.setUser(true);
			job.schedule();
		}
	}
	
	private static class OpenAsWorkspaceAction extends Action {
		private UrlLauncherContributionItem m_launcherItem;
		private NotesBookmark m_nBookmark;
		
		public OpenAsWorkspaceAction(UrlLauncherContributionItem launcherItem, NotesBookmark nBookmark) {
			m_launcherItem = launcherItem;
			m_nBookmark = nBookmark;
		}

		@Override
		public void run() {
			int parentFolderId = m_nBookmark.getParentFolderId();
			int folderId = m_nBookmark.getFolderId();
			// A zero folder ID falls back to the parent folder. For example, folderId 0 with
			// parentFolderId 12 launches id=12, while folderId 7 launches id=7.
			int openFolder = folderId !=0 ? folderId : parentFolderId;			
			// Program.launch passes the URL to whatever handler the operating system has
			// registered for it.
			Program.launch("notes:///ClientBookmark?OpenWorkspace&id="+openFolder);
		}

	}

}
