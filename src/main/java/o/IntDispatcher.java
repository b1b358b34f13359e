/*
 * Empty interface declaring no methods, so it works only as a type.
 */
package o;

public interface IntDispatcher {
}
