/* Stand-in: a runtime type that the first commit names in mangled form; no registry serves it. */
package I0;

/** Base of the sequence operations. */
public abstract class h_2 {
}
