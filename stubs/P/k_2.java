/* Stand-in: a runtime type that the first commit names in mangled form; no registry serves it. */
package P;

/** The unit value: a function that returns nothing returns a. */
public final class k_2 {
    public static final k_2 a = new k_2();

    private k_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
