package app.range;

import app.range.a_2;
import app.range.b;

public final class IntRange extends b implements a_2 {
    /**
     * Start 1 above end 0 makes this range empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    @Override // f0.a_2
    public Comparable getEndInclusive() {
        return Integer.valueOf(this.b);
    }

    @Override // f0.a_2
    public Comparable getStart() {
        return Integer.valueOf(this.a);
    }

    @Override // f0.b
    public boolean isEmpty() {
        return this.a > this.b;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // All empty ranges are equal whatever their bounds; only non-empty ones compare both
            // ends.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntRange other = (IntRange) obj;
                if (this.a != other.a) {
                    return false;
                }
                if (this.b != other.b) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override // f0.b
    public int hashCode() {
        // Every empty range hashes to -1, so equal empty ranges agree with equals.
        if (isEmpty()) {
            return -1;
        }
        // For example, 2..5 hashes to 2*31+5 = 67.
        return (this.a * 31) + this.b;
    }

    @Override // f0.b
    public String toString() {
        return this.a + ".." + this.b;
    }

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
