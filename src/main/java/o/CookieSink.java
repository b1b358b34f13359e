/*
 * Receives key and value pairs one at a time through put.
 */
package o;

public interface CookieSink {
    void put(String key, String value);
}
