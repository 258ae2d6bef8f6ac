package app.range;

/**
 * A closed range: both ends belong to it.
 */
public interface a_2 {
    Comparable getStart();

    Comparable getEndInclusive();
}
