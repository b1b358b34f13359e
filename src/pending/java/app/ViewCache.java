/*
 * Groups four lookup containers for views: states keyed by view, views by int id, views by long
 * key, and views by string name. It has no methods.
 */
package app;

import android.util.SparseArray;
import android.view.View;

final class ViewCache {
    final CompactMap<View, ViewState> viewStates = new CompactMap<>();

    final SparseArray<View> viewsById = new SparseArray<>();

    final LongKeyedArray<View> viewSet = new LongKeyedArray<>();

    final CompactMap<String, View> viewsByName = new CompactMap<>();
}
