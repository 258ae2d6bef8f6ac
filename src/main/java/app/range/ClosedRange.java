package app.range;

/**
 * A closed range: both ends belong to it.
 */
public interface ClosedRange {
    Comparable getStart();

    Comparable getEndInclusive();
}
