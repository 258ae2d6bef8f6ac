/*
 * Exposes a GeneratorSequence as a java.lang.Iterable for for-each loops; every iterator call
 * constructs a new iterator over the wrapped sequence.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class SequenceIterable implements Iterable, KMappedMarker {

    public final GeneratorSequence sequence;

    public SequenceIterable(GeneratorSequence generateSequence) {
        this.sequence = generateSequence;
    }

    @Override
    public final Iterator iterator() {
        return new i0.b(this.sequence);
    }
}
