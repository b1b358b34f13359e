/*
 * Shows a popup toolbar in a PopupWindow over a PdfFragment's view, placed from a page index and a
 * point in page coordinates. The constructor builds the toolbar and window once, and later calls
 * reuse them. show saves the page position, works out a view point with the shared toViewMatrix,
 * attaches a new layout-change listener, and opens the window; it does nothing while the window is
 * already showing. Toolbar item clicks reach dispatchItemClicked through the inner listener, which
 * hands them to itemClickListener if one is set.
 */
package o;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pspdfkit.ui.PdfFragment;

public class PopupToolbarController {

    public final PdfFragment fragment;
    public final com.pspdfkit.internal.hk popupToolbar;

    /**
     * Listener that will be called when an item is clicked.
     */
    public interface ItemClickListener {
        boolean onItemClicked(PopupMenuItem item);
    }

    /**
     * May stay null, in which case dispatchItemClicked reports false.
     */
    public ItemClickListener itemClickListener;
    // PopupWindow that holds the toolbar.
    PopupWindow popupWindow;

    /**
     * Only one listener is kept; show removes the previous one before adding another, so earlier
     * positions stop receiving layout callbacks.
     */
    private View.OnLayoutChangeListener layoutChangeListener;

    // Page the toolbar is shown on and its position in page coordinates.
    private final Matrix toViewMatrix = new Matrix();
    /**
     * Written by show before it checks for a fragment view, so these update even when show then
     * returns without opening the window.
     */
    public int pageIndex = 0;
    public float pageX = 0.0f;
    public float pageY = 0.0f;

    public PopupToolbarController(PdfFragment fragment) {
        this.fragment = fragment;

        popupToolbar = new com.pspdfkit.internal.hk(fragment.getContext());
        popupToolbar.setId(getViewId());
        popupToolbar.setOnPopupToolbarViewItemClickedListener(new PopupToolbarListener());
        // Both dimensions use WRAP_CONTENT, so the window takes the toolbar's own measured size.
        popupWindow = new PopupWindow(popupToolbar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(com.pspdfkit.R.style.PSPDFKit_Animation);
        popupWindow.setElevation(20f);
    }

    public int getViewId() {
        return com.pspdfkit.R.id.pspdf__popup_toolbar;
    }

    /**
     * Returns false when no listener is set, otherwise whatever the listener returns.
     */
    public boolean dispatchItemClicked(PopupMenuItem menuItem) {
        if (itemClickListener == null) return false;
        return itemClickListener.onItemClicked(menuItem);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    // Shows the popup toolbar at the given page coordinates.
    public final void show(int pageIndex, float pageX, float pageY) {
        // A second call while visible is ignored, so pageIndex, pageX and pageY keep the first
        // position.
        if (popupWindow.isShowing()) {
            return;
        }

        this.pageIndex = pageIndex;
        this.pageX = pageX;
        this.pageY = pageY;
        fragment.getInternal().getViewCoordinator().a(pageIndex, toViewMatrix);

        PointF pageCoords = new PointF(pageX, pageY);
        PointF viewCoords = new PointF();
        com.pspdfkit.internal.wp.a(pageCoords, viewCoords, toViewMatrix);

        final View fragmentView = fragment.getView();
        // With no fragment view there is nothing to anchor the window to, and no layout listener
        // is installed.
        if (fragmentView == null) return;

        final int edgeSizePadding = (int) fragment.getContext().getResources()
                .getDimension(com.pspdfkit.R.dimen.pspdf__popup_toolbar_edge_padding);
        final int totalWidth = fragmentView.getWidth();
        final int totalHeight = fragmentView.getHeight();
        // A one-element array gives PopupLayoutListener a mutable flag that is created fresh on
        // each show.
        final boolean[] layoutCalled = new boolean[1];

        // Clean up old OnLayoutChangeListener if it exists.
        if (layoutChangeListener != null) {
            popupToolbar.removeOnLayoutChangeListener(layoutChangeListener);
        }

        layoutChangeListener = new PopupLayoutListener(this, viewCoords, edgeSizePadding, totalWidth, totalHeight, layoutCalled);
        popupToolbar.addOnLayoutChangeListener(layoutChangeListener);

        final androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        if (activity instanceof ConfigurablePdfActivity
                && ((ConfigurablePdfActivity) activity).getConfiguration().getShowSelectionIndicator()) {
            final Rect mSystemFrameRect = com.pspdfkit.internal.qb.a(fragment.getActivity());
            // Moves the point up by the top of the Rect returned for the activity, only when the
            // configuration shows the selection indicator.
            viewCoords.y -= mSystemFrameRect.top;
        }

        // The animation style is set again before every show, not only in the constructor.
        popupWindow.setAnimationStyle(com.pspdfkit.R.style.PSPDFKit_Animation);
        popupWindow.showAtLocation(fragment.getView(), Gravity.NO_GRAVITY, (int) viewCoords.x, (int) viewCoords.y);
    }

    final class PopupToolbarListener implements com.pspdfkit.internal.hk.a {

        @Override
        public void onBackItemClicked() {
            popupToolbar.b();
        }

        @Override
        public void onItemClicked(PopupMenuItem item) {
            // The boolean from dispatchItemClicked is discarded here.
            dispatchItemClicked(item);
        }

        @Override
        public void onOverflowItemClicked() {
            popupToolbar.e();
        }

    }
}
