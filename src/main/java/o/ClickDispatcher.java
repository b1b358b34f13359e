/*
 * A click listener that keeps a handler and three values fixed at construction, and on each click
 * passes those values unchanged to the handler's onItemClick.
 */
package o;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final ClickContext args;
    public final ClickTarget key;
    public final ItemClickBinder.Item data;
    public final ItemClickBinder.Handler handler;

    @Override
    public final void onClick(View view) {
        // The clicked View is ignored, so only the stored values reach the handler.
        this.handler.onItemClick(this.args, this.key, this.data);
    }

    public ClickDispatcher(ItemClickBinder.Handler handler, ClickContext args, ClickTarget key, ItemClickBinder.Item data) {
        this.handler = handler;
        this.args = args;
        this.key = key;
        this.data = data;
    }
}
