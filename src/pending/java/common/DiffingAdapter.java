/*
 * Base RecyclerView adapter that keeps its items in a ListDiffer, built from an AdapterCallback on
 * this adapter and a config made from the given item comparator.
 */
package common;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base adapter whose items are held and updated by a {@link ListDiffer}.
 */
public abstract class DiffingAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final ListDiffer.Listener<T> listener =
            new ListDiffer.Listener<T>() {
            };

    public final ListDiffer<T> delegate;

    public DiffingAdapter(Diffs.ItemComparator<T> config) {
        // The callback is given this adapter, linking the differ to it.
        AdapterCallback callback = new AdapterCallback(this);
        DifferConfig.Builder<T> configBuilder = new DifferConfig.Builder<>(config);
        delegate = new ListDiffer<>(callback, configBuilder.build());
        delegate.listeners.add(listener);
    }

    @Override
    public int getItemCount() {
        // Reads the differ's current list, so the count follows whatever list it holds.
        return delegate.items.size();
    }
}
