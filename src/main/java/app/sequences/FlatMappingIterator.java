/*
 * Iterates a TransformingSequence in flattening mode: each outer element goes through the
 * transformer, which must return an ItemSequence, and that sequence's elements are yielded in
 * turn. Both hasNext and next go through advanceIterator, which moves on only once currentIterator
 * is spent.
 */
package app.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class FlatMappingIterator implements Iterator, KMappedMarker {

    public final TransformingSequence parent;
    public Iterator currentIterator;
    public final Iterator iterator;

    public FlatMappingIterator(TransformingSequence transformingSequence) {
        this.parent = transformingSequence;
        this.iterator = transformingSequence.sequence.iterator();
    }

    // Moves to the next non-empty inner iterator; false when the outer one is exhausted.
    public final boolean advanceIterator() {
        // An exhausted inner iterator is dropped so the loop below fetches the next one.
        if (!(this.currentIterator == null || this.currentIterator.hasNext())) {
            this.currentIterator = null;
        }
        while (this.currentIterator == null) {
            if (!this.iterator.hasNext()) {
                return false;
            }
            ItemSequence inner = (ItemSequence) ((Function1) this.parent.transformer).invoke(this.iterator.next());
            Intrinsics.checkNotNullParameter(inner, "it");
            Iterator it = inner.iterator();
            // Empty inner sequences are skipped: outer elements that map to [], [1, 2], [] yield
            // just 1 and then 2.
            if (it.hasNext()) {
                this.currentIterator = it;
                return true;
            }
        }
        // Reached only when the current inner iterator still has elements.
        return true;
    }

    @Override
    public final boolean hasNext() {
        return advanceIterator();
    }

    @Override
    public final Object next() {
        if (!advanceIterator()) {
            throw new NoSuchElementException();
        }
        Iterator iterator = this.currentIterator;
        Intrinsics.checkNotNull(iterator);
        return iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
