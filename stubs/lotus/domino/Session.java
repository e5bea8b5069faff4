// Stand-in for the Notes session; nothing of it is called.
package lotus.domino;

public class Session {
}
