/*
 * Checks the plug-in's launcher menu by running NotesClient in its own JVM for each case,
 * selecting one menu item on a bookmark and searching the printed output.
 */
package com.garnora.bookmarktools.internal;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

// Runs stubs/NotesClient, which starts the plug-in.
public class StartupHandlerTest {
	private static void assertPrints(String expected, String label, String url, String folderId) throws Exception {
		new File("target/data/S1").mkdirs();
		new File("target/data/S1/a.nsf").createNewFile();
		// Argument 12 is the parent folder id, and an empty URL becomes null.
		Process client = new ProcessBuilder("java", "-Dnotes.data=target/data", "-cp", System.getProperty("java.class.path"), "NotesClient", label, url, folderId, "12").start();
		// The notes: URL handler's line comes too.
		String out = new String(client.getInputStream().readAllBytes());
		assertTrue(out, out.contains(expected));
	}

	@Test
	public void menuOnBookmark() throws Exception {
		// An empty label selects nothing, so only the item list prints.
		assertPrints("menu: Locate on workspace\nmenu: Open as workspace\n", "", "", "0");
	}

	@Test
	public void locateOnWorkspace() throws Exception {
		assertPrints("OpenWorkspace\nworkspace adds S1!!a.nsf\nLocate database on workspace: OK", "Locate on workspace", "notes://S1/a.nsf", "0");
	}

	@Test
	public void locateFailsWithoutDatabase() throws Exception {
		assertPrints(": The Notes bookmark is not a database", "Locate on workspace", "", "0");
		assertPrints(": This function only works if the database", "Locate on workspace", "notes:///a.nsf", "0");
	}

	@Test
	public void openAsWorkspace() throws Exception {
		// With folder id 0 the expected id is the parent's, 12; with folder id 5 it is 5.
		assertPrints("opens notes:///ClientBookmark?OpenWorkspace&id=12\n", "Open as workspace", "", "0");
		assertPrints("opens notes:///ClientBookmark?OpenWorkspace&id=5\n", "Open as workspace", "", "5");
	}
}
