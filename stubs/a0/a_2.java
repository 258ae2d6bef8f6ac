/* Stand-in: a runtime type that the first commit names in mangled form; no registry serves it. */
package a0;

/** A function of no arguments. */
public interface a_2 {
    Object invoke();
}
