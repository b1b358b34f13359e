/*
 * Declares an empty marker interface; implementing it requires no methods.
 */
package app;

public interface Feature {
}
