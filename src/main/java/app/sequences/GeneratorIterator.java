package app.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Iterator of a mode-0 GeneratorSequence: the seed first, then each next value from the previous
 * one, until a value is null.
 */
public final class GeneratorIterator implements Iterator, KMappedMarker {

    public final GeneratorSequence parent;
    // -2: seed not asked yet, -1: next value not computed yet, 0: ended, 1: nextItem is ready
    public int state = -2;
    public Object nextItem;

    public GeneratorIterator(GeneratorSequence generatorSequence) {
        this.parent = generatorSequence;
    }

    private void computeNext() {
        if (this.state == -2) {
            this.nextItem = ((Function0) this.parent.seedFunction).invoke();
        } else {
            this.nextItem = ((Function1) this.parent.input).invoke(this.nextItem);
        }
        this.state = this.nextItem == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state < 0) {
            computeNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The item is kept: the next value is computed from it.
        this.state = -1;
        return this.nextItem;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
