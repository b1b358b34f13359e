package app;

/** A mark of the objects that ExcludedTypeFilter refuses. */
public interface ExcludedType {
}
