/*
 * An empty class with nothing declared in it at all.
 */
package o;

public class ComponentItem {
}
