/*
 * Interface with no methods, so implementing it adds only a type.
 */
package app;

public interface MarkerInterface {}
