/*
 * Namespace interface wrapping one empty nested marker interface with no members.
 */
package o;

public interface CompositionLocalMarkers {
    interface Marker {
    }
}
