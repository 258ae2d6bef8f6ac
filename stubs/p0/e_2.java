/* Stand-in: a connection type that the first commit names in mangled form; plain, no registry serves it. */
package p0;

/** Holds a lock d; c() is what runs under it. */
public class e_2 {
    public final Object d = new Object();

    public void c() {
    }
}
