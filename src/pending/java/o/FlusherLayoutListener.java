/*
 * Reacts to layout changes by deciding whether Flusher should run in compact mode, based on the
 * container's inner size against the primary, leading, trailing and bar views. It flips the shared
 * compactMode flag on Flusher and posts work to the view's queue when the mode or width changes,
 * so those updates run after the current layout pass.
 */
package o;

import android.view.View;

public final class FlusherLayoutListener implements View.OnLayoutChangeListener {
    public final Flusher flusher;

    public FlusherLayoutListener(Flusher flusher) {
        this.flusher = flusher;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean compact = false;
        // Inner sizes subtract padding on both sides, so the comparison uses only the space
        // available to content.
        int availableWidth = this.flusher.containerView.getWidth() - this.flusher.containerView.getPaddingLeft() - this.flusher.containerView.getPaddingRight();
        int availableHeight = this.flusher.containerView.getHeight() - this.flusher.containerView.getPaddingBottom() - this.flusher.containerView.getPaddingTop();
        // Padding is subtracted only when primaryView exists; otherwise nothing is subtracted.
        int width = Flusher.viewWidth(this.flusher.primaryView) - (this.flusher.primaryView != null ? this.flusher.primaryView.getPaddingLeft() + this.flusher.primaryView.getPaddingRight() : 0);
        int height = Flusher.viewHeight(this.flusher.primaryView) - (this.flusher.primaryView != null ? this.flusher.primaryView.getPaddingTop() + this.flusher.primaryView.getPaddingBottom() : 0);
        // Compact mode when the container's inner area cannot fit the views
        if (availableWidth <= Math.max(width, Flusher.viewWidth(this.flusher.leadingView) + Flusher.viewWidth(this.flusher.trailingView)) || availableHeight <= height + (Flusher.viewHeight(this.flusher.barView) << 1)) {
            // Example: a 400-wide container with 16 padding on each side leaves 368, and leading
            // 200 plus trailing 180 gives 380, so 368 <= 380 makes it compact. Bar height counts
            // twice, via the shift.
            compact = true;
        }
        // A task is posted only on an actual mode change, so repeated layouts in the same mode
        // queue nothing.
        if (this.flusher.compactMode != compact) {
            this.flusher.compactMode = compact;
            v.post(new ModeChangeRunnable(this.flusher));
        }
        // Width updates are skipped in compact mode and when the view's own width did not change.
        if ((right - left) != (oldRight - oldLeft) && !this.flusher.compactMode) {
            v.post(new WidthChangeRunnable(this.flusher));
        }
    }
}
