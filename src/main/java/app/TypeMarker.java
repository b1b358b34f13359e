/*
 * An empty marker interface: it declares no methods and adds no behavior.
 */
package app;

public interface TypeMarker {
}
