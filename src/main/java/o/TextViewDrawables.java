/*
 * Helpers tie a TextView to the AsyncDrawableSpan drawables in its Spanned text. getDrawableSpans
 * collects those spans, and unscheduleDrawables detaches their callbacks, but only while the
 * view's last-text-hashcode tag is set. DrawableCallback forwards drawable invalidation and
 * scheduling to the TextView, moving invalidation onto the main thread. When a drawable's bounds
 * change, it calls an Invalidator such as TextRefresher, which re-sets the text through a single
 * posted task.
 */
package o;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.widget.TextView;

import io.noties.markwon.R;
import io.noties.markwon.image.AsyncDrawableSpan;

public abstract class TextViewDrawables {

    public static void unscheduleDrawables(TextView textView) {
        // A null tag means there is nothing to unschedule. Clearing the tag below makes repeated
        // calls return here.
        if (textView.getTag(R.id.markwon_drawables_scheduler_last_text_hashcode) == null) {
            return;
        }

        textView.setTag(R.id.markwon_drawables_scheduler_last_text_hashcode, null);

        // detach the callback from every drawable span of the text
        final AsyncDrawableSpan[] drawables = getDrawableSpans(textView);
        if (drawables != null
                && drawables.length > 0) {
            for (AsyncDrawableSpan drawable : drawables) {
                drawable.getDrawable().setCallback2(
                        null);
            }
        }
    }

    public static AsyncDrawableSpan[] getDrawableSpans(TextView textView) {

        final CharSequence text = textView.getText();
        // Returns null, not an empty array, for null, empty or non-Spanned text, so callers must
        // check for null.
        final int length = text != null ? text.length() : 0;
        if (length != 0 && text instanceof Spanned) {
            return ((Spanned) text).getSpans(0, length, AsyncDrawableSpan.class);
        }
        return null;
    }

    public static final class DrawableCallback implements Drawable.Callback {

        private final TextView textView;
        private final Invalidator invalidator;

        private Rect bounds;

        public DrawableCallback(TextView textView, Invalidator invalidator, Rect bounds) {
            this.textView = textView;
            this.invalidator = invalidator;
            // Copied so that later changes to the caller's Rect cannot affect the comparison in
            // invalidateDrawable.
            this.bounds = new Rect(bounds);
        }

        @Override
        public final void invalidateDrawable(final Drawable drawable) {

            // Off the main thread the call re-posts itself to the view and returns, so the bounds
            // check and the bounds update only run on the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                this.textView.post(new Runnable() {
                    @Override
                    public final void run() {
                        invalidateDrawable(drawable);
                    }
                });
                return;
            }

            final Rect bounds = drawable.getBounds();
            // Changed bounds go to the invalidator for a full refresh, and the new bounds are
            // copied for the next comparison. Equal bounds only need a redraw.
            if (!this.bounds.equals(bounds)) {

                this.invalidator.invalidate();

                this.bounds = new Rect(bounds);

            } else {
                // perform standard invalidation
                this.textView.postInvalidate();
            }
        }

        @Override
        public final void scheduleDrawable(Drawable who, Runnable what, long when) {
            // `when` is an uptimeMillis timestamp. For example, when=1500 at uptime 1000 gives a
            // 500 ms delay.
            final long delay = when - SystemClock.uptimeMillis();
            this.textView.postDelayed(what, delay);
        }

        @Override
        public final void unscheduleDrawable(Drawable who, Runnable what) {
            this.textView.removeCallbacks(what);
        }

        interface Invalidator {
            void invalidate();
        }
    }

    public static final class TextRefresher implements DrawableCallback.Invalidator, Runnable {

        private final TextView textView;

        public TextRefresher(TextView textView) {
            this.textView = textView;
        }

        @Override
        public final void invalidate() {
            // Removing before posting keeps at most one refresh pending, so a burst of
            // invalidations becomes one setText.
            this.textView.removeCallbacks(this);
            this.textView.post(this);
        }

        @Override
        public final void run() {
            // Re-setting the current text makes the TextView rebuild its layout with the
            // drawables' current bounds.
            this.textView.setText(this.textView.getText());
        }
    }
}
