package o;

/** Marker type handed to item components by their factory. */
public interface ComponentRuntime {
}
