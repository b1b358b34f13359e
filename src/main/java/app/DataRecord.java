package app;

/** A record of data; CountedRecord adds its count and time. */
public interface DataRecord {
}
