/*
 * Adapts two ItemList snapshots to ListDiffer.Callback so that a differ can compare their items by
 * position. The sizes are fixed at construction rather than read from the lists. Each comparison
 * fetches both items and returns at once when they are the same reference; otherwise it defers to
 * the supplied ItemCallback.
 */
package o;

public final class AnswerDiffCallback extends ListDiffer.Callback {
    final ListDiffer.ItemCallback callback;
    final ItemList newList;
    final int newSize;
    final ItemList oldList;
    final int oldSize;

    public AnswerDiffCallback(ItemList oldItems, ItemList newItems, ListDiffer.ItemCallback itemCallback, int oldListSize, int newListSize) {
        this.oldList = oldItems;
        this.newList = newItems;
        this.callback = itemCallback;
        this.oldSize = oldListSize;
        this.newSize = newListSize;
    }

    @Override // o.ListDiffer.Callback
    public final int getOldListSize() {
        return this.oldSize;
    }

    @Override // o.ListDiffer.Callback
    public final int getNewListSize() {
        return this.newSize;
    }

    @Override // o.ListDiffer.Callback
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        // A shared reference counts as the same item, so the item callback only ever sees distinct
        // objects.
        if (oldItem == newItem) {
            return true;
        }
        return this.callback.areItemsTheSame(oldItem, newItem);
    }

    @Override // o.ListDiffer.Callback
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        // A shared reference has equal contents by definition, so the content check is skipped.
        if (oldItem == newItem) {
            return true;
        }
        return this.callback.areContentsTheSame(oldItem, newItem);
    }

    @Override // o.ListDiffer.Callback
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        if (oldItem == newItem) {
            // Identical references yield Boolean.TRUE as the payload instead of asking the item
            // callback.
            return Boolean.TRUE;
        }
        return this.callback.getChangePayload(oldItem, newItem);
    }
}
