package app.sequences;

import java.util.Iterator;

/**
 * Lazy. Each iterator() call asks the source sequence for a new iterator, so nothing is evaluated
 * until iteration.
 */
public final class FilteringSequence implements ItemSequence {

    public final ItemSequence sequence;
    // Elements are kept when the predicate result equals this flag.
    public final boolean inverted;
    public final b0.h_2 predicate;

    public FilteringSequence(ItemSequence sequence, boolean inverted, a0.l_2 predicate) {
        this.sequence = sequence;
        this.inverted = inverted;
        this.predicate = (b0.h_2) predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
