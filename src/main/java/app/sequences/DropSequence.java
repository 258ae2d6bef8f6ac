package app.sequences;

import java.util.Iterator;

/**
 * The elements of sequence after its first count.
 */
public final class DropSequence implements ItemSequence, DroppableSequence {

    public final ItemSequence sequence;
    public final int count;

    public DropSequence(ItemSequence sequence, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("count must be non-negative, but was " + count + '.');
        }
        this.sequence = sequence;
        this.count = count;
    }

    @Override
    public final ItemSequence drop(int n) {
        // Dropping again adds to the count, so the source is still walked only once.
        return new DropSequence(sequence, count + n);
    }

    @Override
    public final Iterator iterator() {
        return new MultiModeIterator(this);
    }
}
