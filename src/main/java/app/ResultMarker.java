/*
 * Empty generic marker interface that carries only its type parameter.
 */
package app;

public interface ResultMarker<R> {
}
