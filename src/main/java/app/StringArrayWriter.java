package app;

/** Writes string arrays to storage (a service of a ServiceBundle). */
public interface StringArrayWriter {
}
