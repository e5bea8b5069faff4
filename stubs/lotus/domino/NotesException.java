// Stand-in for the Notes API's exception.
package lotus.domino;

public class NotesException extends Exception {
	public NotesException(String message) {
		super(message);
	}
}
