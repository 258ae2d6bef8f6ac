/*
 * Lazily filters the parent FilteringSequence's source, keeping an element when the predicate's
 * Boolean result equals the parent's inverted flag. hasNext and next share the state field and the
 * nextValue lookahead, so repeated hasNext calls do not advance the source.
 */
package app.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilteringIterator implements Iterator, KMappedMarker {

    // -1: not computed yet, 0: no more elements, 1: nextValue holds the next element
    public int state;
    public Object nextValue;
    public final FilteringSequence parent;
    public final Iterator iterator;

    public FilteringIterator(FilteringSequence filteringSequence) {
        this.parent = filteringSequence;
        this.iterator = filteringSequence.sequence.iterator();
        this.state = -1;
    }

    /**
     * Pulls source elements until one passes, caches it and sets state 1; an exhausted source sets
     * state 0 and leaves nextValue untouched.
     */
    public final void computeNext() {
        while (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            if (((Boolean) ((Function1) this.parent.predicate).invoke(next)).booleanValue() == this.parent.inverted) {
                this.nextValue = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            computeNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            computeNext();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        Object obj = this.nextValue;
        // Clearing the slot drops the reference to the returned element, and state -1 makes the
        // next call look ahead again.
        this.nextValue = null;
        this.state = -1;
        return obj;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
