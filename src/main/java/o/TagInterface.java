/*
 * Empty interface with no methods, so implementing it adds a type and no behaviour.
 */
package o;

public interface TagInterface {}
