/*
 * Marker interface that adds nothing to androidx Supplier and only gives a supplier of T this type
 * name.
 */
package o;

public interface ValueSupplier<T> extends androidx.core.util.Supplier<T> {
}
