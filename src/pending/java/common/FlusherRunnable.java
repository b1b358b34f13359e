/*
 * Rebalances views between an inline container and an overflow container so the inline items fit
 * the content view's inner width. All overflow children but the last are moved back to the front
 * of the inline container. Then the leading view and every inline child but the last are measured.
 * If they are too wide, the overflow button is shown and inline children are moved from the front
 * into the overflow container until the rest fits. If everything fits, a visible indicator view
 * gets its show animation started.
 */
package common;

import android.view.View;

import java.util.ArrayList;

public final class FlusherRunnable implements Runnable {
    public final Flusher flusher;

    public FlusherRunnable(Flusher flusher) {
        this.flusher = flusher;
    }

    @Override
    public final void run() {
        Flusher flusher = this.flusher;
        // Nothing happens unless both containers exist.
        if (flusher.inlineContainer != null && flusher.overflowContainer != null) {
            int width = (flusher.contentView.getWidth() - flusher.contentView.getPaddingLeft()) - flusher.contentView.getPaddingRight();
            while (true) {
                int childCount = flusher.overflowContainer.getChildCount();
                // Taking the second-to-last child each pass and inserting it at position 0 keeps
                // the moved children in their original order.
                if (childCount > 1) {
                    // Move everything but the last overflow child back into the inline container.
                    int index = childCount - 2;
                    View childAt = flusher.overflowContainer.getChildAt(index);
                    flusher.overflowContainer.removeViewAt(index);
                    flusher.inlineContainer.addView(childAt, 0);
                } else {
                    View overflowButton = flusher.overflowButton;
                    if (overflowButton != null) {
                        overflowButton.setVisibility(8);
                    }
                    int totalWidth = Flusher.measureWidth(flusher.leadingView);
                    // The last inline child is left out of the width sum.
                    int inlineCount = flusher.inlineContainer.getChildCount() - 1;
                    for (int i = 0; i < inlineCount; i++) {
                        totalWidth += Flusher.measureWidth(flusher.inlineContainer.getChildAt(i));
                    }
                    if (totalWidth > width) {
                        View visibleOverflowButton = flusher.overflowButton;
                        if (visibleOverflowButton != null) {
                            visibleOverflowButton.setVisibility(0);
                            totalWidth += Flusher.measureWidth(flusher.overflowButton);
                        }
                        ArrayList arrayList = new ArrayList();
                        for (int i = 0; i < inlineCount; i++) {
                            View child = flusher.inlineContainer.getChildAt(i);
                            // Children are taken from the front until the rest fits, so the child
                            // that makes it fit is moved as well.
                            totalWidth -= Flusher.measureWidth(child);
                            arrayList.add(child);
                            if (totalWidth <= width) {
                                break;
                            }
                        }
                        if (!arrayList.isEmpty()) {
                            flusher.inlineContainer.removeViews(0, arrayList.size());
                            for (int i = 0; i < arrayList.size(); i++) {
                                // Inserting at count-1 keeps the overflow container's last child
                                // in last place.
                                flusher.overflowContainer.addView((View) arrayList.get(i), flusher.overflowContainer.getChildCount() - 1);
                            }
                            return;
                        }
                        return;
                    }
                    View indicatorView = flusher.indicatorView;
                    // The show animation starts only when the indicator is visible and the
                    // animation has not already started; any hide animation is cancelled first.
                    if (indicatorView != null && indicatorView.getVisibility() == 0 && !flusher.showAnimator.isStarted()) {
                        flusher.hideAnimator.cancel();
                        flusher.showAnimator.start();
                        return;
                    }
                    return;
                }
            }
        }
    }
}
