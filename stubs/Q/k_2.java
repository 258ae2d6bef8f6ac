/* Stand-in: a runtime type that the first commit names in mangled form; no registry serves it. */
package Q;

/** Holds one value in b. */
public final class k_2 {
    public final Object b;

    public k_2(Object b) {
        this.b = b;
    }
}
