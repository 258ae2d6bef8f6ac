/* Stand-in: a runtime type that the first commit names in mangled form; no registry serves it. */
package J;

import java.util.Collections;
import java.util.List;

/** List builders. */
public final class a_2 {
    private a_2() {
    }

    /** A list of the one element. */
    public static List o(Object element) {
        return Collections.singletonList(element);
    }
}
