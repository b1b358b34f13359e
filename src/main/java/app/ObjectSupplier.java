package app;

/** Supplies an object. */
public interface ObjectSupplier {
    Object get();
}
