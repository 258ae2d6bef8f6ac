/* Stand-in: a runtime type that the first commit names in mangled form; no registry serves it. */
package Q;

import java.util.Iterator;

/** An iterator over ints: next boxes nextInt. */
public abstract class q_2 implements Iterator<Integer>, c0.a_2 {
    public abstract int nextInt();

    @Override
    public final Integer next() {
        return nextInt();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
