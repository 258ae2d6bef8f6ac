/* Stand-in: a runtime type that the first commit names in mangled form; no registry serves it. */
package Q;

/** A value with its index. */
public final class p_2 {
    public final int a;
    public final Object b;

    public p_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }
}
