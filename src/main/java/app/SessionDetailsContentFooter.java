/*
 * Declares no members; it only gives ContentFooterBase a distinct subtype.
 */
package app;

public interface SessionDetailsContentFooter extends ContentFooterBase {
}
