package o;

/** The mapping of indexed values. */
public interface MapSerializer {
}
