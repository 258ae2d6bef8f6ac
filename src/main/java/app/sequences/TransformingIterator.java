/*
 * Lazily maps each source element through the parent's transformer; the transformer runs once per
 * next call and never in hasNext, which just delegates to the source iterator.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class TransformingIterator implements Iterator, KMappedMarker {

    public final TransformingSequence parent;
    public final Iterator iterator;

    public TransformingIterator(TransformingSequence transformingSequence) {
        this.parent = transformingSequence;
        // Each instance opens its own iterator over the parent's source.
        this.iterator = transformingSequence.sequence.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return ((Function1) this.parent.transformer).invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
