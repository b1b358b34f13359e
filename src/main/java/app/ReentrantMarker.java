/*
 * Empty type; ScopedProvider.get accepts a stored value of this type without error.
 */
package app;

public final class ReentrantMarker {
}
