// Stand-in for the PDF SDK, which no registry serves; values kept per page index.
package o;

import android.util.SparseArray;

public class PageCache<T> {
    private final SparseArray<T> values = new SparseArray<>();

    public T get(int pageIndex) {
        return values.get(pageIndex);
    }

    public void put(int pageIndex, T value) {
        values.put(pageIndex, value);
    }
}
