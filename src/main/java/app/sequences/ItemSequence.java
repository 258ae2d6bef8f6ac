package app.sequences;

import java.util.Iterator;

/**
 * A lazy sequence: each iterator() call walks it again from the start.
 */
public interface ItemSequence {
    Iterator iterator();
}
