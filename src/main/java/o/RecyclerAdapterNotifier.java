/*
 * Forwards list update callbacks to a RecyclerView adapter, one to one, so only the changed ranges
 * are announced instead of a full refresh.
 */
package o;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerAdapterNotifier implements ListUpdateCallback {
    private final RecyclerView.Adapter adapter;

    public RecyclerAdapterNotifier(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onInserted(int position, int count) {
        this.adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public final void onRemoved(int position, int count) {
        this.adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        this.adapter.notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * The payload is passed through unchanged, so the adapter can bind the change partially.
     */
    @Override
    public final void onChanged(int position, int count, Object payload) {
        this.adapter.notifyItemRangeChanged(position, count, payload);
    }
}
