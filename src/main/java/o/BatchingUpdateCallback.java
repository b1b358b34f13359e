/*
 * Coalesces list update events before forwarding them to a wrapped ListUpdateCallback. Consecutive
 * inserts, removals or changes that touch the pending range are merged into one pending event, and
 * any other event first flushes the pending one. The pending event lives in the batch fields, with
 * batchType 0 meaning none, 1 insert, 2 remove and 3 change. Callers must call dispatchLastEvent
 * after the last update, or the final batch is never delivered.
 */
package o;

import androidx.recyclerview.widget.ListUpdateCallback;

public final class BatchingUpdateCallback implements ListUpdateCallback {
    private int batchCount = -1;
    private Object batchPayload = null;
    private int batchPosition = -1;
    private int batchType = 0;
    final ListUpdateCallback delegate;

    public BatchingUpdateCallback(ListUpdateCallback callback) {
        this.delegate = callback;
    }

    /**
     * Forwards the pending event, if any, then clears type and payload; position and count keep
     * stale values, but they are ignored while the type is 0.
     */
    public final void dispatchLastEvent() {
        int type = this.batchType;
        if (type != 0) {
            if (type == 1) {
                this.delegate.onInserted(this.batchPosition, this.batchCount);
            } else if (type == 2) {
                this.delegate.onRemoved(this.batchPosition, this.batchCount);
            } else if (type == 3) {
                this.delegate.onChanged(this.batchPosition, this.batchCount, this.batchPayload);
            }
            this.batchPayload = null;
            this.batchType = 0;
        }
    }

    @Override // androidx.recyclerview.widget.ListUpdateCallback
    public final void onInserted(int position, int count) {
        int lastPosition;
        // An insert joins the batch only if it lands inside or at either end of the pending range;
        // for example, pending (5, 3) accepts positions 5 to 8.
        if (this.batchType != 1 || position < (lastPosition = this.batchPosition) || position > lastPosition + this.batchCount) {
            dispatchLastEvent();
            this.batchPosition = position;
            this.batchCount = count;
            this.batchType = 1;
            return;
        }
        this.batchCount += count;
        this.batchPosition = Math.min(position, lastPosition);
    }

    @Override // androidx.recyclerview.widget.ListUpdateCallback
    public final void onRemoved(int position, int count) {
        int lastPosition;
        // A removal joins only if the pending position lies within [position, position + count];
        // for example, pending (5, 2) followed by a removal of (3, 2) merges into (3, 4).
        if (this.batchType != 2 || (lastPosition = this.batchPosition) < position || lastPosition > position + count) {
            dispatchLastEvent();
            this.batchPosition = position;
            this.batchCount = count;
            this.batchType = 2;
            return;
        }
        this.batchCount += count;
        this.batchPosition = position;
    }

    @Override // androidx.recyclerview.widget.ListUpdateCallback
    public final void onMoved(int fromPosition, int toPosition) {
        // Moves are never batched, so the pending event is flushed first to keep the delegate's
        // events in order.
        dispatchLastEvent();
        this.delegate.onMoved(fromPosition, toPosition);
    }

    @Override // androidx.recyclerview.widget.ListUpdateCallback
    public final void onChanged(int position, int count, Object payload) {
        int end;
        if (this.batchType == 3) {
            int lastPosition = this.batchPosition;
            int lastCount = this.batchCount;
            // Changes merge only when the ranges touch or overlap and the payload is the same
            // reference; for example, pending (4, 2) plus (6, 3) gives (4, 5).
            if (position <= lastPosition + lastCount && (end = position + count) >= lastPosition && this.batchPayload == payload) {
                this.batchPosition = Math.min(position, lastPosition);
                this.batchCount = Math.max(lastCount + lastPosition, end) - this.batchPosition;
                return;
            }
        }
        dispatchLastEvent();
        this.batchPosition = position;
        this.batchCount = count;
        this.batchPayload = payload;
        this.batchType = 3;
    }
}
