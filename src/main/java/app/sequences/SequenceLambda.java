package app.sequences;

import java.io.IOException;

/**
 * One function class whose behaviour depends on mode. captured must have the type each mode casts
 * it to.
 */
public final class SequenceLambda extends b0.h_2 implements a0.l_2 {

    public final Object captured;
    public final int mode;

    public SequenceLambda(Object captured, int mode) {
        super(1);
        this.mode = mode;
        this.captured = captured;
    }

    public SequenceLambda(a0.a_2 supplier) {
        super(1);
        this.mode = 0;
        this.captured = (b0.h_2) supplier;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                b0.g_2.f(obj, "it");
                // Mode 0 only null-checks the argument and returns the supplier's value.
                return ((a0.a_2) (b0.h_2) this.captured).invoke();
            case 1: {
                Q.p_2 indexedValue = (Q.p_2) obj;
                b0.g_2.f(indexedValue, "it");
                Integer index = indexedValue.a;
                return (Boolean) ((a0.p_2) this.captured).invoke(index, indexedValue.b);
            }
            case 2: {
                app.range.b range = (app.range.IntRange) obj;
                b0.g_2.f(range, "it");
                String str = (String) this.captured;
                b0.g_2.f(str, "<this>");
                // range.b is inclusive but subSequence's end is exclusive, hence the +1. For
                // "abcdef" with a=2 and b=4 the result is "cde".
                int end = range.b + 1;
                return str.subSequence(range.a, end).toString();
            }
            case 3:
                b0.g_2.g((IOException) obj, "it");
                // c() runs while holding the lock on captured.d.
                synchronized (((p0.e_2) this.captured).d) {
                    ((p0.e_2) this.captured).c();
                }
                return P.k_2.a;
            default: {
                b0.g_2.g((IOException) obj, "it");
                p0.j connection = (p0.j) this.captured;
                Thread.holdsLock(connection);
                connection.i = true;
                return P.k_2.a;
            }
        }
    }
}
