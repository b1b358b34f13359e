/*
 * Undoes table-span hooks when the watched text view leaves the window: on detach it clears every
 * TableRowSpan invalidator on that view, removes itself as a listener so it fires only for this
 * detach, and clears the view's markwon_tables_scheduler tag.
 */
package app;

import android.view.View;
import android.widget.TextView;

final class TableSpanDetachListener implements View.OnAttachStateChangeListener {
    private TextView view;

    TableSpanDetachListener(TextView textView) {
        this.view = textView;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        TableSpanHelper.clearTableSpans(this.view);
        this.view.removeOnAttachStateChangeListener(this);
        this.view.setTag(io.noties.markwon.ext.tables.R.id.markwon_tables_scheduler, null);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }
}
