package o;

/** A filter of a sequence. */
public interface SequenceFilter {
}
