/* Stand-in: a runtime type that the first commit names in mangled form; no registry serves it. */
package b0;

import java.io.Serializable;

/** Base of the function classes: it keeps their arity. */
public abstract class h_2 implements Serializable {
    public final int arity;

    public h_2(int arity) {
        this.arity = arity;
    }
}
