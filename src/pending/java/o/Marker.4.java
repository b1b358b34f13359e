package o;

/**
 * Declares no members, so implementing it adds only a type to test for.
 */
public interface Marker {
}
