/*
 * Lazy sequence that applies transformer to each element of sequence; mode picks whether the
 * results are yielded directly or, in mode 0, flattened as inner sequences. The iterators read
 * sequence and transformer back from this object.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransformingSequence implements ItemSequence {

    public final ItemSequence sequence;
    public final Lambda transformer;
    // 0 flattens the transformed sequences, any other value maps each element.
    public final int mode;

    public TransformingSequence(ItemSequence sequence, Function1 transformer, int mode) {
        this.mode = mode;
        // Every mode null-checks and stores both arguments the same way; mode only matters in
        // iterator.
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(sequence, "sequence");
                Intrinsics.checkNotNullParameter(transformer, "transformer");
                this.sequence = sequence;
                this.transformer = (Lambda) transformer;
                return;
            default:
                Intrinsics.checkNotNullParameter(sequence, "sequence");
                Intrinsics.checkNotNullParameter(transformer, "transformer");
                this.sequence = sequence;
                this.transformer = (Lambda) transformer;
                return;
        }
    }

    @Override
    public final Iterator iterator() {
        // map and mapNotNull pass mode 1, so they get the plain TransformingIterator.
        switch (this.mode) {
            case 0:
                return new FlatMappingIterator(this);
            default:
                return new TransformingIterator(this);
        }
    }
}
