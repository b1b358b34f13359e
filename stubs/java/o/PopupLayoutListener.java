// Stand-in for the PDF SDK, which no registry serves; places a popup toolbar once it is laid out: above
// the point it is shown for, centred on it and kept inside the fragment's view by the edge padding.
package o;

import android.graphics.PointF;
import android.view.View;

final class PopupLayoutListener implements View.OnLayoutChangeListener {
    private final PopupToolbarController controller;
    private final PointF viewCoords;
    private final int edgePadding;
    private final int totalWidth;
    private final int totalHeight;
    private final boolean[] layoutCalled;

    PopupLayoutListener(PopupToolbarController controller, PointF viewCoords, int edgePadding, int totalWidth, int totalHeight, boolean[] layoutCalled) {
        this.controller = controller;
        this.viewCoords = viewCoords;
        this.edgePadding = edgePadding;
        this.totalWidth = totalWidth;
        this.totalHeight = totalHeight;
        this.layoutCalled = layoutCalled;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (layoutCalled[0]) {
            return;
        }
        layoutCalled[0] = true;
        int width = right - left;
        int height = bottom - top;
        int x = (int) (viewCoords.x - width / 2f);
        int y = (int) (viewCoords.y - height - edgePadding);
        x = Math.max(edgePadding, Math.min(x, totalWidth - width - edgePadding));
        y = Math.max(edgePadding, Math.min(y, totalHeight - height - edgePadding));
        controller.popupWindow.update(x, y, -1, -1);
    }
}
