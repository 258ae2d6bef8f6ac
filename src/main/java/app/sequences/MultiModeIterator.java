/*
 * Read-only iterator with three behaviors in one class. The constructor used fixes mode, and
 * source and index are read differently in each mode; remove always throws.
 */
package app.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

// Mode 0 skips the first `index` elements, mode 1 pairs elements with their index, mode 2 walks an array.
public final class MultiModeIterator implements Iterator, KMappedMarker {

    public final int mode;
    public final Object source;
    /**
     * Mode 0 keeps the count of elements still to skip, mode 1 the index for the next pair, and
     * mode 2 the array position of the next element.
     */
    public int index;

    public MultiModeIterator(Object[] objects) {
        this.mode = 2;
        Intrinsics.checkNotNullParameter(objects, "array");
        this.source = objects;
    }

    public MultiModeIterator(Q.k_2 iterable) {
        this.mode = 1;
        this.source = ((Iterable) ((Q.k_2) iterable.b).b).iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Skipping is lazy and happens on the first hasNext or next; once index reaches 0
                // the loop does nothing. Dropping 2 from a, b, c, d consumes a and b here, so next
                // returns c; a source shorter than the count just ends up empty.
                while (this.index > 0 && ((Iterator) this.source).hasNext()) {
                    ((Iterator) this.source).next();
                    this.index--;
                }
                return ((Iterator) this.source).hasNext();
            case 1:
                return ((Iterator) this.source).hasNext();
            default:
                return this.index < ((Object[]) this.source).length;
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                while (this.index > 0 && ((Iterator) this.source).hasNext()) {
                    ((Iterator) this.source).next();
                    this.index--;
                }
                return ((Iterator) this.source).next();
            case 1:
                int i = this.index;
                this.index = i + 1;
                // After Integer.MAX_VALUE pairs the counter wraps negative, and throwIndexOverflow
                // is called instead of producing a negative index.
                if (i >= 0) {
                    return new IndexedValue(i, ((Iterator) this.source).next());
                }
                CollectionsKt.throwIndexOverflow();
                throw null;
            default:
                try {
                    return ((Object[]) this.source)[this.index++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // The post-increment already ran before the access failed, so this undoes it:
                    // with a length-3 array, index stays 3 and hasNext keeps returning false.
                    this.index--;
                    throw new NoSuchElementException(e.getMessage());
                }
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Takes a new iterator over the drop source and starts index at the number of elements to
     * skip.
     */
    public MultiModeIterator(DropSequence dropSequence) {
        this.mode = 0;
        this.source = dropSequence.sequence.iterator();
        this.index = dropSequence.count;
    }
}
