// Stand-in for a Notes launcher item; nothing of it is called.
package com.ibm.rcp.ui.launcher;

public class UrlLauncherContributionItem {
}
