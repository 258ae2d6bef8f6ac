/*
 * Unit tests for the sequence helpers, the integer ranges and progressions, the per-thread random
 * source and the multi-mode lambdas. seq builds sequences from fixed arrays, and fn and fn2 wrap
 * Java lambdas into the Kotlin function objects of arity one or two that the sequence classes
 * take. Tests drain results into lists with SequenceOps.toList or all and compare them with the
 * expected elements. They then check the edge cases: exhausted iterators throw
 * NoSuchElementException, bad counts or steps throw IllegalArgumentException and null functions or
 * arguments throw NullPointerException.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.random.ThreadRandom;
import app.range.IntProgression;
import app.range.IntProgressionIterator;
import app.range.IntRange;
import app.sequences.DropSequence;
import app.sequences.ElementFunction;
import app.sequences.EmptySequence;
import app.sequences.FilteringSequence;
import app.sequences.GeneratorSequence;
import app.sequences.ItemSequence;
import app.sequences.MultiModeIterator;
import app.sequences.SequenceLambda;
import app.sequences.SequenceOps;
import app.sequences.TransformingSequence;
import app.sequences.ValueLambda;

public class SequencesTest {

    /**
     * Each iterator call makes a fresh iterator over the same array, so one sequence can be walked
     * more than once, as words is in the first test.
     */
    private static ItemSequence seq(Object... items) {
        return () -> Arrays.asList(items).iterator();
    }

    /** A one-argument function of the shape the sequence classes take. */
    private static Function1 fn(Function<Object, Object> body) {
        class Fn extends Lambda implements Function1 {
            Fn() {
                // The Lambda constructor takes the arity: 1 here, 2 in fn2.
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                return body.apply(obj);
            }
        }
        return new Fn();
    }

    /** A two-argument function of the shape the sequence classes take. */
    private static Function2 fn2(BiFunction<Object, Object, Object> body) {
        class Fn2 extends Lambda implements Function2 {
            Fn2() {
                super(2);
            }

            @Override
            public Object invoke(Object first, Object second) {
                return body.apply(first, second);
            }
        }
        return new Fn2();
    }

    private static List<Object> all(Iterator<?> it) {
        List<Object> list = new ArrayList<>();
        // Drains the iterator and leaves it exhausted, so a test can then check next or hasNext on
        // it.
        it.forEachRemaining(list::add);
        return list;
    }

    @Test
    public void mapMapNotNullAndToList() {
        ItemSequence words = seq("a", "bb", "", "ccc");
        assertEquals(List.of(1, 2, 0, 3), SequenceOps.toList(SequenceOps.map(words, fn(w -> ((String) w).length()))));
        // "a" and "" are shorter than two characters, so their null results are dropped and only
        // "bb" and "ccc" remain.
        assertEquals(List.of("bb", "ccc"), SequenceOps.toList(SequenceOps.mapNotNull(words,
                fn(w -> ((String) w).length() > 1 ? w : null))));
        assertEquals(List.of(), SequenceOps.toList(seq()));
        assertEquals(List.of("x"), SequenceOps.toList(seq("x")));
    }

    @Test
    public void joinToStringSeparatesAndTransformsUnlessMasked() {
        Function1 upper = fn(o -> ((String) o).toUpperCase());
        assertEquals("A, B, C", SequenceOps.joinToString(seq("a", "b", "c"), ", ", upper, 0));
        // With the 0x20 mask the transform is skipped and each element is joined as it is.
        assertEquals("a-b-c", SequenceOps.joinToString(seq("a", "b", "c"), "-", upper, 0x20));
        // With no transform each element is joined by its string form, and a null appears as
        // "null".
        assertEquals("1;x;null", SequenceOps.joinToString(seq(1, 'x', null), ";", null, 0));
        assertEquals("", SequenceOps.joinToString(seq(), ",", null, 0));
    }

    @Test
    public void firstOrNullAndGenerateSequence() {
        assertEquals("a", SequenceOps.firstOrNull(seq("a", "b")));
        assertNull(SequenceOps.firstOrNull(seq()));
        // A null seed gives the shared empty sequence without the function being used.
        assertSame(EmptySequence.EMPTY, SequenceOps.generateSequence(fn(n -> 1), null));
        // Halving from 20 gives 10, 5, 2 and 1; at 1 the function returns null, which ends the
        // sequence. The second toList shows that each walk restarts from the seed.
        ItemSequence halves = SequenceOps.generateSequence(fn(n -> (Integer) n > 1 ? (Integer) n / 2 : null), 20);
        assertEquals(List.of(20, 10, 5, 2, 1), SequenceOps.toList(halves));
        assertEquals(List.of(20, 10, 5, 2, 1), SequenceOps.toList(halves));
        // A null function is rejected even when a seed is given.
        assertThrows(NullPointerException.class, () -> SequenceOps.generateSequence(null, 1));
    }

    @Test
    public void filteringKeepsElementsWhosePredicateEqualsTheFlag() {
        Function1 isEven = fn(n -> (Integer) n % 2 == 0);
        // The flag picks which predicate result is kept: true keeps the even numbers, false the
        // odd ones.
        assertEquals(List.of(2, 4), SequenceOps.toList(new FilteringSequence(seq(1, 2, 3, 4), true, isEven)));
        assertEquals(List.of(1, 3), SequenceOps.toList(new FilteringSequence(seq(1, 2, 3, 4), false, isEven)));
        Iterator<?> it = new FilteringSequence(seq(1), true, isEven).iterator();
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
    }

    @Test
    public void flatMappingSkipsEmptyInnerSequences() {
        // In mode 0 each element n maps to an inner sequence of n copies of n. The 0 gives an
        // empty inner sequence that is skipped, so the output is 2, 2, 1 and a fourth next throws.
        ItemSequence flat = new TransformingSequence(seq(2, 0, 1), fn(n -> {
            Object[] copies = new Object[(Integer) n];
            Arrays.fill(copies, n);
            return seq(copies);
        }), 0);
        assertEquals(List.of(2, 2, 1), SequenceOps.toList(flat));
        assertThrows(NoSuchElementException.class, () -> {
            Iterator<?> it = flat.iterator();
            for (int i = 0; i < 4; i++) {
                it.next();
            }
        });
    }

    @Test
    public void droppingSkipsLazilyAndAddsUp() {
        // Dropping 3 of 4 leaves "d", and dropping more than the size leaves nothing. drop(1) on a
        // sequence that already drops 1 drops 2 in all.
        assertEquals(List.of("d"), SequenceOps.toList(new DropSequence(seq("a", "b", "c", "d"), 3)));
        assertEquals(List.of(), SequenceOps.toList(new DropSequence(seq("a"), 5)));
        assertEquals(List.of("c", "d"), SequenceOps.toList(new DropSequence(seq("a", "b", "c", "d"), 1).drop(1)));
        assertSame(EmptySequence.EMPTY, EmptySequence.EMPTY.drop(3));
        assertFalse(EmptySequence.EMPTY.iterator().hasNext());
        // A negative count is rejected when the sequence is built, not when it is walked.
        assertThrows(IllegalArgumentException.class, () -> new DropSequence(seq(), -1));
    }

    @Test
    public void indexingPairsAndArrayWalking() {
        // The iterator yields IndexedValue pairs numbered from 0, and PAIR_VALUE reads each pair's
        // value back out.
        Iterator<?> indexed = new MultiModeIterator(new Q.k_2(new Q.k_2(List.of("x", "y"))));
        List<Object> values = new ArrayList<>();
        while (indexed.hasNext()) {
            IndexedValue pair = (IndexedValue) indexed.next();
            values.add(pair.getIndex() + "=" + ElementFunction.PAIR_VALUE.invoke(pair));
        }
        assertEquals(List.of("0=x", "1=y"), values);
        // Given an array, the iterator walks it in order; once it is done, next throws, hasNext is
        // false and remove is unsupported.
        MultiModeIterator array = new MultiModeIterator(new Object[]{"p", "q"});
        assertEquals(List.of("p", "q"), all(array));
        assertThrows(NoSuchElementException.class, array::next);
        assertFalse(array.hasNext());
        assertThrows(UnsupportedOperationException.class, array::remove);
    }

    /** Finds the next comma from the given index, as the IntRange of the match. */
    private static final Function2 COMMA = fn2((input, from) -> {
        // A match is the one-character range at the comma, and null ends the search.
        int at = ((String) input).indexOf(',', (Integer) from);
        return at < 0 ? null : new IntRange(at, at, 1);
    });

    @Test
    public void splittingYieldsTheRangesBetweenMatchesAsSubstrings() {
        String text = "a,bb,,c";
        GeneratorSequence pieces = new GeneratorSequence(text, COMMA);
        // In "a,bb,,c" the commas are at 1, 4 and 5, so the pieces are 0..0, 2..3, the empty 5..4
        // between the adjacent commas, and 6..6 after the last.
        assertEquals(List.of(new IntRange(0, 0, 1), new IntRange(2, 3, 1), new IntRange(5, 4, 1),
                new IntRange(6, 6, 1)), SequenceOps.toList(pieces));
        // Mode 2 of SequenceLambda cuts each range out of the text, so the empty range becomes "".
        assertEquals(List.of("a", "bb", "", "c"),
                SequenceOps.toList(SequenceOps.map(pieces, new SequenceLambda(text, 2))));
        // Text with no match still gives one piece, the empty string.
        assertEquals(List.of(""), SequenceOps.toList(SequenceOps.map(new GeneratorSequence("", COMMA),
                new SequenceLambda("", 2))));
        // An empty match splits between every character.
        Function2 empty = fn2((input, from) -> (Integer) from <= ((String) input).length()
                ? new IntRange((Integer) from, (Integer) from - 1, 1) : null);
        // Matching an empty range at every index splits "ab" into "", "a", "b" and "".
        assertEquals(List.of("", "a", "b", ""), SequenceOps.toList(SequenceOps.map(
                new GeneratorSequence("ab", empty), new SequenceLambda("ab", 2))));
    }

    @Test
    public void intRangeEqualityHashTextAndEmptiness() {
        assertEquals(new IntRange(2, 5, 1), new IntRange(2, 5, 1));
        assertNotEquals(new IntRange(2, 5, 1), new IntRange(2, 6, 1));
        // The hash is 31 times the start plus the end: 31 * 2 + 5 is 67.
        assertEquals(67, new IntRange(2, 5, 1).hashCode());
        assertEquals("2..5", new IntRange(2, 5, 1).toString());
        assertTrue(new IntRange(3, 1, 1).isEmpty());
        // Every empty range, such as 9..0, equals EMPTY, whose hash is -1.
        assertEquals(IntRange.EMPTY, new IntRange(9, 0, 1));
        assertEquals(-1, IntRange.EMPTY.hashCode());
        assertEquals(2, new IntRange(2, 5, 1).getStart());
        assertEquals(5, new IntRange(2, 5, 1).getEndInclusive());
        // A range is not equal to a string holding its text.
        assertNotEquals(new IntRange(2, 5, 1), "2..5");
    }

    @Test
    public void progressionsIterateToTheirLastReachableValue() {
        assertEquals(List.of(1, 2, 3), all(new IntRange(1, 3, 1).iterator()));
        // Iteration stops at the last value the step can reach: from 1 by 2 toward 6 that is 5,
        // and from 6 by -2 toward 1 it is 2.
        assertEquals(List.of(1, 3, 5), all(new IntProgression(1, 6, 2).iterator()));
        assertEquals(List.of(6, 4, 2), all(new IntProgression(6, 1, -2).iterator()));
        assertEquals(List.of(), all(IntRange.EMPTY.iterator()));
        IntProgressionIterator it = new IntProgressionIterator(1, 5, 2);
        assertEquals(List.of(1, 3, 5), all(it));
        // The iterator from 1 to 5 by 2 ends at 5, and a further nextInt throws.
        assertThrows(NoSuchElementException.class, it::nextInt);
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(1, 2, 0));
    }

    @Test
    public void threadRandomGivesEachThreadItsOwnGenerator() throws Exception {
        ThreadRandom random = new ThreadRandom();
        // getImpl returns ThreadLocalRandom.current() of the calling thread, and the second thread
        // makes the same check against its own generator.
        assertSame(ThreadLocalRandom.current(), random.getImpl());
        AtomicReference<Boolean> ownInOtherThread = new AtomicReference<>();
        Thread thread = new Thread(() -> ownInOtherThread.set(random.getImpl() == ThreadLocalRandom.current()));
        thread.start();
        thread.join();
        assertTrue(ownInOtherThread.get());
    }

    @Test
    public void lambdaModesAndElementFunction() {
        SequenceLambda supplier = new SequenceLambda(new ValueLambda("v", 0));
        // Wrapping a ValueLambda, the lambda returns its value "v" for any argument except null,
        // which throws.
        assertEquals("v", supplier.invoke("anything"));
        assertThrows(NullPointerException.class, () -> supplier.invoke(null));
        Function2 indexAboveValue = fn2((index, value) -> (Integer) index > (Integer) value);
        // Mode 1 unpacks an IndexedValue into index and value: 3 > 1 is true and 0 > 1 is false.
        assertEquals(true, new SequenceLambda(indexAboveValue, 1).invoke(new IndexedValue(3, 1)));
        assertEquals(false, new SequenceLambda(indexAboveValue, 1).invoke(new IndexedValue(0, 1)));
        // Mode 2 takes the inclusive range 2..4 of "abcdef", which is "cde".
        assertEquals("cde", new SequenceLambda("abcdef", 2).invoke(new IntRange(2, 4, 1)));

        boolean[] heldLock = {false};
        // Mode 3 runs the overridden method while holding the monitor that the override checks
        // with Thread.holdsLock, then returns Unit.
        p0.e_2 closer = new p0.e_2() {
            @Override
            public void c() {
                heldLock[0] = Thread.holdsLock(d);
            }
        };
        assertSame(Unit.INSTANCE, new SequenceLambda(closer, 3).invoke(new IOException()));
        assertTrue(heldLock[0]);
        p0.j connection = new p0.j();
        // Mode 4 also returns Unit, after which the connection's flag is set; a null argument
        // throws.
        assertSame(Unit.INSTANCE, new SequenceLambda(connection, 4).invoke(new IOException()));
        assertTrue(connection.i);
        assertThrows(NullPointerException.class, () -> new SequenceLambda(connection, 4).invoke(null));

        // NULL_CHECK is true for null and false for a non-null value.
        assertEquals(true, ElementFunction.NULL_CHECK.invoke(null));
        assertEquals(false, ElementFunction.NULL_CHECK.invoke("x"));
    }
}
