/*
 * Interface with no methods, usable only as a type that classes implement to be grouped or
 * recognized.
 */
package common;

public interface MarkerInterface {}
