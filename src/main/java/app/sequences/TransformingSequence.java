package app.sequences;

import java.util.Iterator;

public final class TransformingSequence implements ItemSequence {

    public final ItemSequence sequence;
    public final b0.h_2 transformer;
    // 0 flattens the transformed sequences, any other value maps each element.
    public final int mode;

    /**
     * Both branches run the same checks and assignments; mode only matters in iterator(). The map
     * calls in SequenceOps pass 1.
     */
    public TransformingSequence(ItemSequence sequence, a0.l_2 transformer, int mode) {
        this.mode = mode;
        switch (this.mode) {
            case 1:
                b0.g_2.f(sequence, "sequence");
                b0.g_2.f(transformer, "transformer");
                this.sequence = sequence;
                this.transformer = (b0.h_2) transformer;
                return;
            default:
                b0.g_2.f(sequence, "sequence");
                b0.g_2.f(transformer, "transformer");
                this.sequence = sequence;
                this.transformer = (b0.h_2) transformer;
                return;
        }
    }

    /**
     * Mode 0 needs a transformer that returns an ItemSequence for every element.
     */
    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new FlatMappingIterator(this);
            default:
                return new TransformingIterator(this);
        }
    }
}
