/* Stand-in: a runtime type that the first commit names in mangled form; no registry serves it. */
package d0;

import java.util.Random;

/** A source of a Random generator. */
public abstract class a_2 {
    public abstract Random a();
}
