/*
 * Single-argument function object whose behavior is fixed by mode: mode 0 unwraps the value of an
 * IndexedValue, and any other mode reports whether its argument is null. The two shared instances
 * cover both cases.
 */
package app.sequences;

import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ElementFunction extends Lambda implements Function1 {

    public static final ElementFunction PAIR_VALUE = new ElementFunction(1, 0);
    public static final ElementFunction NULL_CHECK = new ElementFunction(1, 1);
    public final int mode;

    public ElementFunction(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                IndexedValue indexedValue = (IndexedValue) obj;
                Intrinsics.checkNotNullParameter(indexedValue, "it");
                return indexedValue.getValue();
            default:
                // Returns a boxed Boolean; mapNotNull pairs NULL_CHECK with a false flag, so only
                // non-null elements pass the filter.
                return (obj == null);
        }
    }
}
