package o;

/** The state of a source. */
public interface SourceState {
}
