package app.sequences;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Mode 0 comes from the first constructor. Mode 1 keeps a String in input and a two-argument
 * function in seedFunction.
 */
public final class GeneratorSequence implements ItemSequence {

    public final int mode;
    public final b0.h_2 seedFunction;
    public final Serializable input;

    public GeneratorSequence(a0.a_2 seedFunction, a0.l_2 getNextValue) {
        this.mode = 0;
        b0.g_2.f(getNextValue, "getNextValue");
        this.seedFunction = (b0.h_2) seedFunction;
        // In mode 0, input holds the next-value function, not data.
        this.input = (b0.h_2) getNextValue;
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

    public GeneratorSequence(String input, a0.p_2 function) {
        this.mode = 1;
        b0.g_2.f(input, "input");
        this.input = input;
        this.seedFunction = (b0.h_2) function;
    }
}
