package app;

/** Tells which objects are accepted. */
public interface ObjectFilter {
    boolean accept(Object object);
}
