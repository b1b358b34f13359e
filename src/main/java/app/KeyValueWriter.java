/*
 * Receives string key-value pairs, one put call at a time.
 */
package app;

public interface KeyValueWriter {
    void put(String str, String str2);
}
