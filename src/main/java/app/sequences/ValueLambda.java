package app.sequences;

/**
 * Mode 0: a supplier that always gives value.
 */
public final class ValueLambda extends b0.h_2 implements a0.a_2 {

    public final Object value;
    public final int mode;

    public ValueLambda(Object value, int mode) {
        super(0);
        this.value = value;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
