/*
 * Walks an int progression from first to last by step. The constructor checks emptiness once,
 * using the sign of step, and the end test in nextInt is exact equality with end. So last must be
 * first plus a whole number of steps: 1, 7, 3 yields 1, 4, 7.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public final int end;
    public boolean hasMore;
    public int next;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean nonEmpty = false;
        if (step > 0 ? first <= last : first >= last) {
            nonEmpty = true;
        }
        this.hasMore = nonEmpty;
        // An empty progression parks next on last with hasMore false, so the first nextInt throws.
        this.next = !nonEmpty ? last : first;
    }

    @Override // IntIterator
    public int nextInt() {
        int value = this.next;
        // Reaching end returns it once and clears hasMore; another call throws.
        if (value == this.end) {
            if (this.hasMore) {
                this.hasMore = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = value + this.step;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }
}
