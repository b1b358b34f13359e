/*
 * Builds one component from any number of given components.
 */
package o;

public interface ComponentFactory {
    Component create(Component... components);
}
