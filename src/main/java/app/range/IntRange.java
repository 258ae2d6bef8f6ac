/*
 * Closed int range on top of IntProgression whose start and end are boxed for ClosedRange. It
 * counts as empty when first exceeds last. Equality and hashing treat every empty range as one
 * value. Non-empty ranges compare by first and last alone, and the hash is first * 31 + last, so
 * 2..5 hashes to 67.
 */
package app.range;

public final class IntRange extends IntProgression implements ClosedRange {
    /**
     * First 1 above last 0 makes this range empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    @Override // ClosedRange
    public Comparable getEndInclusive() {
        return Integer.valueOf(this.last);
    }

    @Override // ClosedRange
    public Comparable getStart() {
        return Integer.valueOf(this.first);
    }

    @Override // IntProgression
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Two empty ranges skip the bound checks and are equal whatever their bounds.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntRange other = (IntRange) obj;
                if (this.first != other.first) {
                    return false;
                }
                if (this.last != other.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override // IntProgression
    public int hashCode() {
        // A fixed hash for all empty ranges keeps hashCode consistent with equals, which treats
        // them as equal.
        if (isEmpty()) {
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    @Override // IntProgression
    public String toString() {
        return this.first + ".." + this.last;
    }

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
