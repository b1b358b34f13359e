package app;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** A list adapter whose rows report their clicks by position. */
public abstract class ItemAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** The row at [position] was clicked. */
    protected abstract void onItemClicked(int position);

    /** The click of a row, as the row's click listener passes it on. */
    public static void access$11300(ItemAdapter<?> adapter, int position) {
        adapter.onItemClicked(position);
    }

    /** The holder of a row, with the adapter that made it. */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemAdapter<?> this$0;

        public ItemViewHolder(ItemAdapter<?> adapter, View itemView) {
            super(itemView);
            this.this$0 = adapter;
        }
    }
}
