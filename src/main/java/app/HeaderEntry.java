package app;

/**
 * A header entry an EventSink counts and writes.
 */
public class HeaderEntry {
}
