/*
 * One-argument function object whose behavior depends on mode and on what captured holds. The
 * modes adapt a supplier, an index-and-value predicate, a string slicer and two IOException
 * handlers that act on the captured object; each mode casts captured and the argument to the types
 * it needs.
 */
package app.sequences;

import java.io.IOException;

import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SequenceLambda extends Lambda implements Function1 {

    public final Object captured;
    public final int mode;

    public SequenceLambda(Object captured, int mode) {
        super(1);
        this.mode = mode;
        this.captured = captured;
    }

    /**
     * Mode 0 form: the supplier must be a Lambda subclass, or the cast fails.
     */
    public SequenceLambda(Function0 supplier) {
        super(1);
        this.mode = 0;
        this.captured = (Lambda) supplier;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(obj, "it");
                // The argument is only null-checked; the result comes from the supplier alone.
                return ((Function0) this.captured).invoke();
            case 1: {
                IndexedValue indexedValue = (IndexedValue) obj;
                Intrinsics.checkNotNullParameter(indexedValue, "it");
                // Unpacks the pair so the captured two-argument function is called as (index,
                // value), and its result is returned as a Boolean.
                return (Boolean) ((Function2) this.captured).invoke(indexedValue.getIndex(), indexedValue.getValue());
            }
            case 2: {
                app.range.IntRange range = (app.range.IntRange) obj;
                Intrinsics.checkNotNullParameter(range, "it");
                String str = (String) this.captured;
                Intrinsics.checkNotNullParameter(str, "<this>");
                // range.last is inclusive but subSequence's end is exclusive, hence the +1. For
                // "abcdef" with first 2 and last 4 the result is "cde".
                int end = range.last + 1;
                return str.subSequence(range.first, end).toString();
            }
            case 3:
                Intrinsics.checkNotNullParameter((IOException) obj, "it");
                // Calls c on the captured object while holding the monitor of its d field.
                synchronized (((p0.e_2) this.captured).d) {
                    ((p0.e_2) this.captured).c();
                }
                return Unit.INSTANCE;
            default: {
                Intrinsics.checkNotNullParameter((IOException) obj, "it");
                p0.j connection = (p0.j) this.captured;
                Thread.holdsLock(connection);
                connection.i = true;
                return Unit.INSTANCE;
            }
        }
    }
}
