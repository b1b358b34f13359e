package o;

/** The configuration of a view. */
public interface ViewConfig {
}
