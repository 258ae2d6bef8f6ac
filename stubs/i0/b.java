/* Stand-in: a runtime type that the first commit names in mangled form; no registry serves it. */
package i0;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.range.IntRange;
import app.sequences.GeneratorSequence;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Iterator of a mode-1 GeneratorSequence: yields, as IntRanges, the pieces of the input string
 * between the matches that the sequence's function finds. The function gets the input and the
 * index to search from, and answers the IntRange of the next match, or null when there is none.
 */
public final class b implements Iterator<IntRange>, KMappedMarker {
    private final String input;
    private final Function2 findMatch;
    // Start of the next piece; -1 once the last piece has been given.
    private int nextStart = 0;
    private int nextSearch = 0;
    private IntRange nextItem;

    public b(GeneratorSequence sequence) {
        this.input = (String) sequence.input;
        this.findMatch = (Function2) sequence.seedFunction;
    }

    private void computeNext() {
        if (nextItem != null || nextStart < 0) {
            return;
        }
        IntRange match = nextSearch > input.length() ? null : (IntRange) findMatch.invoke(input, nextSearch);
        if (match == null) {
            nextItem = new IntRange(nextStart, input.length() - 1, 1);
            nextStart = -1;
        } else {
            nextItem = new IntRange(nextStart, match.first - 1, 1);
            nextStart = match.last + 1;
            // An empty match would be found again at the same place: search on from the next one.
            nextSearch = nextStart + (match.isEmpty() ? 1 : 0);
        }
    }

    @Override
    public boolean hasNext() {
        computeNext();
        return nextItem != null;
    }

    @Override
    public IntRange next() {
        computeNext();
        if (nextItem == null) {
            throw new NoSuchElementException();
        }
        IntRange item = nextItem;
        nextItem = null;
        return item;
    }
}
