package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadRandom extends d0.a_2 {
    @Override // d0.a_2
    public final Random a() {
        // Each calling thread gets its own generator, so callers never share or contend on one
        // instance.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
