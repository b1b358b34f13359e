/*
 * A marker interface with no members; it carries only a type.
 */
package app;

public interface Tag {
}
