/*
 * Window-insets listener that keeps a floating thumbnail bar above the system bottom inset. On
 * each insets pass it sets the bar's bottom margin to the bottom inset plus a fixed dimension
 * resource, but never below the minimum margin given at construction. It then reapplies the layout
 * params so the bar lays out again, and returns the insets unconsumed so other views still receive
 * them.
 */
package o;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar;

public final class FloatingThumbnailBarInsetsListener implements OnApplyWindowInsetsListener {
  private HostView hostView;
  private FrameLayout.LayoutParams layoutParams;
  private int minBottomMargin;
  private PdfStaticThumbnailBar thumbnailBar;

  public FloatingThumbnailBarInsetsListener(HostView view, FrameLayout.LayoutParams layoutParams, int i, PdfStaticThumbnailBar pdfStaticThumbnailBar) {
    this.hostView = view;
    this.layoutParams = layoutParams;
    this.minBottomMargin = i;
    this.thumbnailBar = pdfStaticThumbnailBar;
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
    View view2 = this.hostView;
    ViewGroup.MarginLayoutParams marginLayoutParams = this.layoutParams;
    int i = this.minBottomMargin;
    View view3 = this.thumbnailBar;
    int dimension = (int) view2.getResources().getDimension(com.pspdfkit.R.dimen.pspdf__floating_thumbnail_bar_margin_above_navigation);
    // For example, inset 48, dimension 16 and minimum 80 give max(64, 80) = 80.
    marginLayoutParams.bottomMargin = Math.max(windowInsetsCompat.getSystemWindowInsetBottom() + dimension, i);
    view3.setLayoutParams(marginLayoutParams);
    return windowInsetsCompat;
  }
}
