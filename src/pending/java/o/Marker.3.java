package o;

/**
 * Declares no members of its own beyond MarkerBase.
 */
public interface Marker extends MarkerBase {
}
