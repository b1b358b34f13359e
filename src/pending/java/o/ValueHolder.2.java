/*
 * Exposes a single untyped value to its holder.
 */
package o;

public interface ValueHolder {
    Object getValue();
}
