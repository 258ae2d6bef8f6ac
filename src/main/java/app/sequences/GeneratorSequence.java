/*
 * Sequence with two construction forms chosen by mode: mode 0 holds a seed function and a
 * next-value function and iterates with GeneratorIterator, while mode 1 holds an input string and
 * a two-argument function.
 */
package app.sequences;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GeneratorSequence implements ItemSequence {

    public final int mode;
    public final Lambda seedFunction;
    /**
     * Holds the next-value function in mode 0 and the input string in mode 1; both fit the
     * Serializable type because Lambda implements Serializable.
     */
    public final Serializable input;

    public GeneratorSequence(Function0 seedFunction, Function1 getNextValue) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(getNextValue, "getNextValue");
        this.seedFunction = (Lambda) seedFunction;
        this.input = (Lambda) getNextValue;
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new GeneratorIterator(this);
            default:
                return new i0.b(this);
        }
    }

    public GeneratorSequence(String input, Function2 function) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(input, "input");
        this.input = input;
        this.seedFunction = (Lambda) function;
    }
}
