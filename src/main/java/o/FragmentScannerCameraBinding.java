/*
 * Read access to a bounded, long-indexed sequence of values and items backed by an ItemSource.
 */
package o;

public interface FragmentScannerCameraBinding<T, V extends SourceItem> {
    /**
     * The limit itself counts as reached.
     */
    default boolean isAtLeast(long index) {
        return index >= this.getLimit();
    }

    long getLimit();

    T getValue();

    T getValueAt(long index);

    ItemSource<T, V> getSource();

    boolean isEmpty();

    V getItem(long index);
}
