package app;

/** Describes what a property is bound to. */
public interface Descriptor {
}
