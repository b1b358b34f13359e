/*
 * RecyclerView holder that stores child-view lookups by resource id in a SparseArray. The
 * constructor fills the cache for the title, summary and icon ids and for both icon_frame ids.
 */
package o;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PreferenceViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> viewCache = new SparseArray<>(4);
    public boolean expanded;
    public boolean selected;
    
    PreferenceViewHolder(View view) {
        super(view);
        viewCache.put(android.R.id.title, view.findViewById(android.R.id.title));
        viewCache.put(android.R.id.summary, view.findViewById(android.R.id.summary));
        viewCache.put(android.R.id.icon, view.findViewById(android.R.id.icon));
        viewCache.put(androidx.preference.R.id.icon_frame, view.findViewById(androidx.preference.R.id.icon_frame));
        viewCache.put(android.R.id.icon_frame, view.findViewById(android.R.id.icon_frame));
    }
    
    /**
     * Returns the cached view when there is one. Otherwise it searches itemView and caches the
     * result only if it is non-null, so an id with no view is searched again on every call,
     * including a seeded id whose lookup returned null.
     */
    public View findViewCached(int id) {
        View view = viewCache.get(id);
        if (view != null) {
            return view;
        }
        View view2 = itemView.findViewById(id);
        if (view2 != null) {
            viewCache.put(id, view2);
        }
        return view2;
    }
}
