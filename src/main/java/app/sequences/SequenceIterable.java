package app.sequences;

import java.util.Iterator;

/**
 * Each iterator() call builds a new i0.b over the same sequence.
 */
public final class SequenceIterable implements Iterable, c0.a_2 {

    public final GeneratorSequence sequence;

    public SequenceIterable(GeneratorSequence generateSequence) {
        this.sequence = generateSequence;
    }

    @Override
    public final Iterator iterator() {
        return new i0.b(this.sequence);
    }
}
