package app.sequences;

public final class ElementFunction extends b0.h_2 implements a0.l_2 {

    /**
     * PAIR_VALUE returns the value part of an indexed pair. NULL_CHECK returns true for null
     * input.
     */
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
                Q.p_2 indexedValue = (Q.p_2) obj;
                b0.g_2.f(indexedValue, "it");
                return indexedValue.b;
            default:
                // Any mode other than 0 behaves as NULL_CHECK.
                return (obj == null);
        }
    }
}
