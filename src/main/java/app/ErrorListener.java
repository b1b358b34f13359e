/*
 * Declares an interface with no methods; implementing it requires nothing and adds nothing.
 */
package app;

public interface ErrorListener {
}
