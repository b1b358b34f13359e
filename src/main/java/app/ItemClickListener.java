/*
 * Forwards a click on an item view to the adapter's static access method. It passes the holder's
 * outer adapter and the position that getAdapterPosition returns at click time.
 */
package app;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemAdapter.ItemViewHolder holder;

    @Override
    public final void onClick(View view) {
        ItemAdapter.ItemViewHolder itemViewHolder = this.holder;
        ItemAdapter.access$11300(itemViewHolder.this$0, itemViewHolder.getAdapterPosition());
    }

    public ItemClickListener(ItemAdapter.ItemViewHolder itemViewHolder) {
        this.holder = itemViewHolder;
    }
}
