/*
 * Abstract base with no members of its own; SequenceOps extends it.
 */
package app.sequences;

public abstract class SequenceBase extends I0.h_2 {
}
