/*
 * Marker interface that extends BaseCallbacks and declares no members of its own.
 */
package o;

public interface AudioStatsCallbacks extends BaseCallbacks {
}
