/*
 * Declares no members; it only gives ContentHeaderBase a distinct subtype.
 */
package app;

public interface SessionDetailsContentHeader extends ContentHeaderBase {
}
