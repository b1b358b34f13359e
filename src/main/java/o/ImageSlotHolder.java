/*
 * Declares no methods, only a nested Factory interface that is empty too.
 */
package o;

public interface ImageSlotHolder {
    interface Factory {
    }
}
