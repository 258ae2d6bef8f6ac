package app.sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceOps extends SequenceBase {
    public static FilteringSequence mapNotNull(ItemSequence sequence, a0.l_2 transform) {
        b0.g_2.f(transform, "transform");
        // The filter keeps elements whose NULL_CHECK result equals false, so only non-null
        // transform results remain.
        return new FilteringSequence(new TransformingSequence(sequence, transform, 1), false, ElementFunction.NULL_CHECK);
    }

    public static List toList(ItemSequence sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        // Results with 0 or 1 elements are not the collected ArrayList. Callers should not rely on
        // the returned list's type or on modifying it.
        switch (arrayList.size()) {
            case 0:
                return Q.m_2.a;
            case 1:
                return J.a_2.o(arrayList.get(0));
            default:
                return arrayList;
        }
    }

    public static ItemSequence generateSequence(a0.l_2 nextFunction, Object obj) {
        b0.g_2.f(nextFunction, "nextFunction");
        // A null seed gives the empty sequence without ever calling nextFunction.
        if (obj == null) {
            return EmptySequence.EMPTY;
        }
        // The seed is wrapped in a ValueLambda and passed as the seed supplier.
        return new GeneratorSequence(new ValueLambda(obj, 0), nextFunction);
    }

    // Bit 0x20 of mask drops the transform.
    public static String joinToString(ItemSequence sequence, String separator, a0.l_2 transform, int mask) {
        try {
            if ((mask & 0x20) != 0) {
                transform = null;
            }
            b0.g_2.f(sequence, "<this>");
            StringBuilder sb = new StringBuilder();
            sb.append("");
            // The separator goes before every element after the first, so three elements get two
            // separators.
            int i = 0;
            Iterator it = sequence.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                i++;
                if (i > 1) {
                    sb.append(separator);
                }
                t.b.h(sb, next, transform);
            }
            sb.append("");
            String sb2 = sb.toString();
            b0.g_2.e(sb2, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
            return sb2;
        } catch (Throwable th) {
            throw th;
        }
    }

    public static TransformingSequence map(ItemSequence sequence, a0.l_2 transform) {
        b0.g_2.f(sequence, "<this>");
        return new TransformingSequence(sequence, transform, 1);
    }

    /**
     * Consumes at most one element from a fresh iterator.
     */
    public static Object firstOrNull(ItemSequence sequence) {
        b0.g_2.f(sequence, "<this>");
        Iterator it = sequence.iterator();
        if (!it.hasNext()) {
            return null;
        }
        return it.next();
    }
}
