/*
 * Layout listener that centers a popup window on an anchor point inside a container, keeping it at
 * least margin pixels from the container's edges. On every layout pass it moves the popup. When
 * the popup's size has changed, it dismisses the popup and shows it again at the new spot. A
 * one-element flag array supplied by the caller records that such a reshow has happened once.
 */
package app;

import android.graphics.PointF;
import android.view.View;

public final class PopupPositioner implements View.OnLayoutChangeListener {
    private PopupController controller;
    private PointF anchor;
    private int margin;
    private int containerWidth;
    private int containerHeight;
    private boolean[] repositioned;

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        PopupController controller = this.controller;
        PointF anchor = this.anchor;
        int margin = this.margin;
        int containerWidth = this.containerWidth;
        int containerHeight = this.containerHeight;
        boolean[] repositioned = this.repositioned;
        int width = right - left;
        int height = bottom - top;
        // Center the popup on the anchor, clamped to the container minus the margin.
        int x = Math.max(margin, Math.min((((int) anchor.x) - (width / 2)) - 0, (containerWidth - margin) - width));
        int y = Math.max(margin, Math.min((((int) anchor.y) - (height / 2)) - 0, (containerHeight - margin) - height));
        controller.popupWindow.update(x, y, -1, -1, true);
        // The default animation is restored on every call, before the size check, so a pass with
        // an unchanged size keeps it.
        controller.popupWindow.setAnimationStyle(com.pspdfkit.R.style.PSPDFKit_Animation);
        // A reshow happens only when the width or height changed; a pure move returns after
        // update.
        if (oldRight - oldLeft == width && oldBottom - oldTop == height) {
            return;
        }
        // Size changed: show the popup again at the new position, without animation after the first time.
        if (repositioned[0]) {
            controller.popupWindow.setAnimationStyle(0);
        }
        controller.popupWindow.dismiss();
        controller.popupWindow.showAtLocation(controller.host.getView(), 0, x, y);
        // Only index 0 of the array is used; because the array comes from the constructor, whoever
        // passed it in can see the flag.
        repositioned[0] = true;
    }

    public PopupPositioner(PopupController controller, PointF anchor, int margin, int containerWidth, int containerHeight, boolean[] repositioned) {
        this.controller = controller;
        this.anchor = anchor;
        this.margin = margin;
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.repositioned = repositioned;
    }
}
