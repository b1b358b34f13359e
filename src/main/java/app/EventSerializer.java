package app;

/** Serializes events (a service of a ServiceBundle). */
public interface EventSerializer {
}
