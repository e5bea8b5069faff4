// Stand-in for a Notes bookmark.
package com.ibm.workplace.noteswc.bookmarks;

/**
 * Keeps the URL and both folder ids as given.
 */
public class NotesBookmark {
	private String m_url;
	private int m_folderId;
	private int m_parentFolderId;

	public NotesBookmark(String url, int folderId, int parentFolderId) {
		m_url = url;
		m_folderId = folderId;
		m_parentFolderId = parentFolderId;
	}

	public String getURL() {
		return m_url;
	}

	public int getFolderId() {
		return m_folderId;
	}

	public int getParentFolderId() {
		return m_parentFolderId;
	}
}
