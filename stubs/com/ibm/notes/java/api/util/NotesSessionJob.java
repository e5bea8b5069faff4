// Stand-in for the Notes API's job that runs with a Notes session.
package com.ibm.notes.java.api.util;

import lotus.domino.NotesException;
import lotus.domino.Session;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

public abstract class NotesSessionJob extends Job {
	public NotesSessionJob(String name) {
		super(name);
	}

	protected abstract IStatus runInNotesThread(Session session, IProgressMonitor progress) throws NotesException;

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		try {
			// Passes a new, empty Session, where the Notes API's job passes a live session.
			return runInNotesThread(new Session(), monitor);
		}
		catch (NotesException e) {
			return new Status(IStatus.ERROR, "com.ibm.notes.java.api", e.getMessage(), e);
		}
	}
}
