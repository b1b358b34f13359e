/*
 * A generic interface over two types that declares no methods.
 */
package o;

public interface Serializer<A, B> {
}
