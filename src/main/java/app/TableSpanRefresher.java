/*
 * Answers table row span invalidations by re-setting the text view's text on the view's message
 * queue.
 */
package app;
import io.noties.markwon.ext.tables.TableRowSpan;

import android.widget.TextView;

final class TableSpanRefresher implements TableRowSpan.Invalidator {
    private Runnable refreshTask;
    final TextView view;

    TableSpanRefresher(TextView textView) {
        this.view = textView;
        // Re-setting the text makes the view lay out its table spans again.
        this.refreshTask = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                TableSpanRefresher.this.view.setText(TableSpanRefresher.this.view.getText());
            }
        };
    }

    @Override // TableRowSpan.Invalidator
    public final void invalidate() {
        // Removing the pending task before posting merges bursts, e.g. three invalidate calls
        // before the queue runs cause a single setText.
        this.view.removeCallbacks(this.refreshTask);
        this.view.post(this.refreshTask);
    }
}
