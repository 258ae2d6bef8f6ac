/*
 * Wraps one fixed object as a Kotlin function of no arguments, so each call returns that same
 * object.
 */
package app.sequences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Mode 0: a supplier that always gives value.
 */
public final class ValueLambda extends Lambda implements Function0 {

    public final Object value;
    public final int mode;

    public ValueLambda(Object value, int mode) {
        // Passing 0 to Lambda declares the function's arity: invoke takes no arguments.
        super(0);
        this.value = value;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
