/*
 * Declares no methods, so only its type is available to callers.
 */
package o;

public interface MessageResolver {
}
