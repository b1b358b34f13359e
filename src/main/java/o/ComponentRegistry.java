/*
 * An empty class, handed to Component.Factory when a component is built.
 */
package o;

public class ComponentRegistry {
}
