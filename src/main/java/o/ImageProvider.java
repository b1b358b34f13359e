/*
 * Marker interface declaring no members; types opt in by implementing it.
 */
package o;

public interface ImageProvider {
}
