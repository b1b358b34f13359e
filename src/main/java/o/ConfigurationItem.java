/*
 * An empty class; it holds no fields, methods or constructors.
 */
package o;

public class ConfigurationItem {
}
