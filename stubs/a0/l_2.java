/* Stand-in: a runtime type that the first commit names in mangled form; no registry serves it. */
package a0;

/** A function of one argument. */
public interface l_2 {
    Object invoke(Object obj);
}
