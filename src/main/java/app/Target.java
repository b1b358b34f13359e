package app;

/** Binds its properties to descriptors. */
public interface Target {
    void bind(Property property, Descriptor descriptor);

    /** A property of a target. */
    interface Property {
    }
}
