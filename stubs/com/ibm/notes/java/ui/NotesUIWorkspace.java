// Stand-in for the Notes workspace: it prints what it does.
package com.ibm.notes.java.ui;

import com.ibm.notes.java.api.data.NotesDatabaseData;

public class NotesUIWorkspace {
	public void openUrl(String url) {
		System.out.println("workspace opens " + url);
	}

	public void addDatabase(NotesDatabaseData database) {
		System.out.println("workspace adds " + database);
	}
}
