package o;

/**
 * Package-private and empty, so only types in package o can implement it.
 */
interface Marker {
}
