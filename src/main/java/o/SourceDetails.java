package o;

/** The details of a source. */
public interface SourceDetails {
}
