/* Stand-in: a connection type that the first commit names in mangled form; plain, no registry serves it. */
package p0;

/** A connection with one flag, i. */
public class j {
    public boolean i;
}
