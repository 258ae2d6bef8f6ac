/* Stand-in: a runtime type that the first commit names in mangled form; no registry serves it. */
package Q;

import java.util.Collections;
import java.util.List;

/** The empty list. */
public final class m_2 {
    public static final List a = Collections.emptyList();

    private m_2() {
    }
}
