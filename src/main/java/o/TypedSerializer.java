/*
 * Declares a subtype of ValueSerializer that adds no methods.
 */
package o;

public interface TypedSerializer<T> extends ValueSerializer<T> { }
