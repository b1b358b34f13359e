/*
 * Declares a ReadOnlyList subtype that adds no methods of its own.
 */
package o;

public interface ReadOnlyListView extends ReadOnlyList {}
