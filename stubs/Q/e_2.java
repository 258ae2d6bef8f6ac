/* Stand-in: a runtime type that the first commit names in mangled form; no registry serves it. */
package Q;

/** Collection helpers. */
public final class e_2 {
    private e_2() {
    }

    /** An index went past Integer.MAX_VALUE. */
    public static void z() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
