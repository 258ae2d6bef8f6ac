/*
 * Static helpers that build and consume ItemSequence chains. map and mapNotNull only wrap
 * sequences, so no element is read until something iterates; toList, joinToString and firstOrNull
 * each create a new iterator and pull elements from it.
 */
package app.sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class SequenceOps extends SequenceBase {
    public static FilteringSequence mapNotNull(ItemSequence sequence, Function1 transform) {
        Intrinsics.checkNotNullParameter(transform, "transform");
        // Maps first, then keeps the results for which NULL_CHECK returns false, which are the
        // non-null ones.
        return new FilteringSequence(new TransformingSequence(sequence, transform, 1), false, ElementFunction.NULL_CHECK);
    }

    public static List toList(ItemSequence sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        // Only the multi-element case returns the ArrayList itself; zero elements give EmptyList
        // and one element gives a one-element list from listOf.
        switch (arrayList.size()) {
            case 0:
                return EmptyList.INSTANCE;
            case 1:
                return CollectionsKt.listOf(arrayList.get(0));
            default:
                return arrayList;
        }
    }

    public static ItemSequence generateSequence(Function1 nextFunction, Object seed) {
        Intrinsics.checkNotNullParameter(nextFunction, "nextFunction");
        // A null seed yields the shared empty sequence without nextFunction ever being called.
        if (seed == null) {
            return EmptySequence.EMPTY;
        }
        return new GeneratorSequence(new ValueLambda(seed, 0), nextFunction);
    }

    // Bit 0x20 of mask drops the transform.
    public static String joinToString(ItemSequence sequence, String separator, Function1 transform, int mask) {
        if ((mask & 0x20) != 0) {
            transform = null;
        }
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        StringBuilder sb = new StringBuilder();
        int i = 0;
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            i++;
            // The separator goes only between elements: a, b, c joined with a comma gives three
            // elements and two commas, and a one-element sequence gets no separator at all.
            if (i > 1) {
                sb.append(separator);
            }
            StringsKt.appendElement(sb, next, transform);
        }
        return sb.toString();
    }

    public static TransformingSequence map(ItemSequence sequence, Function1 transform) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        return new TransformingSequence(sequence, transform, 1);
    }

    public static Object firstOrNull(ItemSequence sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        Iterator it = sequence.iterator();
        if (!it.hasNext()) {
            // Also returns null when the first element itself is null, so callers cannot tell the
            // two cases apart.
            return null;
        }
        return it.next();
    }
}
