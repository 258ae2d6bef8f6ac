/* Stand-in: a runtime type that the first commit names in mangled form; no registry serves it. */
package a0;

/** A function of two arguments. */
public interface p_2 {
    Object invoke(Object first, Object second);
}
