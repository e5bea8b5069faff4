// Stand-in for an open Notes database.
package lotus.domino;

public interface Database {
	String getServer();

	String getFilePath();
}
