/* Stand-in: a runtime type that the first commit names in mangled form; no registry serves it. */
package Q;

import java.util.Collections;
import java.util.Iterator;

/** The empty iterator. */
public final class l_2 {
    public static final Iterator a = Collections.emptyIterator();

    private l_2() {
    }
}
