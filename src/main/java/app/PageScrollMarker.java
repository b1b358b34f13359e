/*
 * Declares an interface with no members, usable only as a type tag.
 */
package app;

public interface PageScrollMarker {
}
