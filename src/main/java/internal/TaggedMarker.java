/*
 * Marker subtype that adds no members of its own.
 */
package internal;

import o.Marker;

public interface TaggedMarker extends Marker {
}
