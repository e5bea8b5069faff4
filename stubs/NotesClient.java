// Stand-in for the Notes client opening the launcher's menu on a bookmark.
import com.ibm.rcp.jface.launcher.LauncherManager;
import com.ibm.rcp.ui.launcher.UrlLauncherContributionItem;
import com.ibm.workplace.noteswc.bookmarks.NotesBookmark;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IStartup;

/**
 * Runs the startup class named in plugin.xml, shows the launcher menu on a bookmark built from
 * args[1..3], selects the item titled args[0] and prints finished jobs' results.
 */
public class NotesClient {
	public static void main(String[] args) throws Exception {
		String startup = new String(NotesClient.class.getResourceAsStream("/plugin.xml").readAllBytes()).replaceAll("(?s).*<startup class=\"(.*?)\".*", "$1");
		((IStartup) Class.forName(startup).getDeclaredConstructor().newInstance()).earlyStartup();
		Job.getJobManager().addJobChangeListener(new JobChangeAdapter() {
			@Override
			public void done(IJobChangeEvent event) {
				System.out.println(event.getJob().getName() + ": " + event.getResult().getMessage());
			}
		});

		Menu menu = LauncherManager.getInstance().getContextMenuManager().createContextMenu(new Shell(new Display()));
		menu.setData("com.ibm.rcp.ui.LauncherManager.currentBookmarkItem", new NotesBookmark(args[1].isEmpty() ? null : args[1], Integer.parseInt(args[2]), Integer.parseInt(args[3])));
		menu.setData("com.ibm.rcp.ui.LauncherManager.currentLauncherItem", new UrlLauncherContributionItem());
		menu.notifyListeners(SWT.Show, new Event());
		for (MenuItem item : menu.getItems()) {
			System.out.println("menu: " + item.getText());
			if (item.getText().equals(args[0])) {
				item.notifyListeners(SWT.Selection, new Event());
			}
		}
		Job.getJobManager().join(null, null);
	}
}
