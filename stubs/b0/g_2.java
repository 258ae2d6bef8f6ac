/* Stand-in: a runtime type that the first commit names in mangled form; no registry serves it. */
package b0;

/** Null checks that name the value that was null. */
public final class g_2 {
    private g_2() {
    }

    public static void c(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void e(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void f(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
        }
    }

    public static void g(Object value, String parameter) {
        f(value, parameter);
    }
}
