/* Stand-in: a runtime type that the first commit names in mangled form; no registry serves it. */
package c0;

/** Marker of the read-only iterators and iterables. */
public interface a_2 {
}
