package app.range;

import java.util.Iterator;

/**
 * An int progression: a first, b last (the last value that stepping from a reaches without
 * passing the given end), and step c.
 */
public class b implements Iterable<Integer> {
    public final int a;
    public final int b;
    public final int c;

    public b(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.a = start;
        this.b = lastElement(start, endInclusive, step);
        this.c = step;
    }

    private static int mod(int value, int divisor) {
        int m = value % divisor;
        return m >= 0 ? m : m + divisor;
    }

    // For example, 1 to 6 by 2 ends at 5, and 6 down to 1 by -2 ends at 2.
    private static int lastElement(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - mod(mod(end, step) - mod(start, step), step);
        }
        return start <= end ? end : end + mod(mod(start, -step) - mod(end, -step), -step);
    }

    public boolean isEmpty() {
        return this.c > 0 ? this.a > this.b : this.a < this.b;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntProgressionIterator(this.a, this.b, this.c);
    }
}
