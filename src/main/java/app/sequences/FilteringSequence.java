/*
 * Describes a filtered view of another sequence; each iterator call builds a new FilteringIterator
 * that reads sequence, inverted and predicate from this object.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FilteringSequence implements ItemSequence {

    public final ItemSequence sequence;
    // Elements are kept when the predicate result equals this flag.
    public final boolean inverted;
    public final Lambda predicate;

    public FilteringSequence(ItemSequence sequence, boolean inverted, Function1 predicate) {
        this.sequence = sequence;
        this.inverted = inverted;
        // The predicate must be a Lambda subclass, or this cast fails.
        this.predicate = (Lambda) predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
