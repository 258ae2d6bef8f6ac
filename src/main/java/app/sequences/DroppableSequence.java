package app.sequences;

/**
 * A sequence that can skip its first elements without walking them now.
 */
public interface DroppableSequence {
    ItemSequence drop(int count);
}
