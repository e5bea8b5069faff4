// Stand-in for the Notes API's database reference, also the database once open.
package com.ibm.notes.java.api.data;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lotus.domino.Database;
import lotus.domino.NotesException;
import lotus.domino.Session;

public class NotesDatabaseData implements Database {
	private String m_server;
	private String m_filePath;

	public NotesDatabaseData(String url) {
		// notes://server/path.nsf..., the server empty when local
		Matcher m = Pattern.compile("notes://([^/]*)/(.+?\\.nsf).*").matcher(url);
		if (m.matches()) {
			m_server = m.group(1);
			m_filePath = m.group(2);
		}
	}

	public NotesDatabaseData(String server, String filePath) {
		m_server = server;
		m_filePath = filePath;
	}

	// A database is a file under the folder notes.data, a server's in its subfolder.
	public Database open(Session session) throws NotesException {
		if (m_filePath==null || !new File(System.getProperty("notes.data"), m_server + "/" + m_filePath).isFile()) {
			throw new NotesException("No database " + this);
		}
		return this;
	}

	public String getServer() {
		return m_server;
	}

	public String getFilePath() {
		return m_filePath;
	}

	@Override
	public String toString() {
		return m_server + "!!" + m_filePath;
	}
}
