/*
 * Declares a generic interface over T with no methods, so implementing it requires nothing.
 */
package app;

public interface Editor<T> {
}
