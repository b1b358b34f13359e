/*
 * An empty class; it declares no fields, methods or constructors.
 */
package o;

public class ComponentDependency {
}
