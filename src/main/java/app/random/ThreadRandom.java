/*
 * Backs the Kotlin platform random with the calling thread's ThreadLocalRandom, fetched again on
 * every getImpl call.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadRandom extends AbstractPlatformRandom {
    @Override // AbstractPlatformRandom
    public final Random getImpl() {
        return ThreadLocalRandom.current();
    }
}
