/*
 * Interface that declares no methods or constants of its own.
 */
package o;

public interface ErrorManager {
}
