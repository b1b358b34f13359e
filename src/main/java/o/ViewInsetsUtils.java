/*
 * Helpers for view drawing and window insets: mapping an integer code to a PorterDuff blend mode,
 * summing the elevations of parent views, and attaching an insets listener that starts from the
 * view's padding. applyPaddingInsets captures the padding once, then gives each dispatch a fresh
 * copy to change, so repeated dispatches never stack insets on insets already applied.
 * InsetsApplier and PaddingInsets carry that work.
 */
package o;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class ViewInsetsUtils {
   /**
    * Codes not listed, including 4, 6 to 8 and 10 to 13, return def.
    */
   public static PorterDuff.Mode modeFromCode(int code, PorterDuff.Mode def) {
      switch(code) {
      case 3:
         return PorterDuff.Mode.SRC_OVER;
      case 4:
      case 6:
      case 7:
      case 8:
      case 10:
      case 11:
      case 12:
      case 13:
      default:
         return def;
      case 5:
         return PorterDuff.Mode.SRC_IN;
      case 9:
         return PorterDuff.Mode.SRC_ATOP;
      case 14:
         return PorterDuff.Mode.MULTIPLY;
      case 15:
         return PorterDuff.Mode.SCREEN;
      case 16:
         return PorterDuff.Mode.ADD;
      }
   }

   // Hands each insets dispatch a fresh copy of the view's original padding.
   public static void applyPaddingInsets(View view, final ViewInsetsUtils.InsetsApplier applier) {
      // Captured before the listener is set, so it holds the padding from layout, not padding
      // changed by later dispatches.
      final ViewInsetsUtils.PaddingInsets initial = new ViewInsetsUtils.PaddingInsets(ViewCompat.getPaddingStart(view), view.getPaddingTop(), ViewCompat.getPaddingEnd(view), view.getPaddingBottom());
      ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
         @Override
         public final WindowInsetsCompat onApplyWindowInsets(View insetsView, WindowInsetsCompat insets) {
            // A new copy per dispatch, which the applier may change freely.
            return applier.onApplyInsets(insetsView, insets, new ViewInsetsUtils.PaddingInsets(initial));
         }
      });
      // When the view is detached, the request waits until it attaches, through
      // ReapplyPaddingOnAttach.
      if (ViewCompat.isAttachedToWindow(view)) {
         ViewCompat.requestApplyInsets(view);
      } else {
         view.addOnAttachStateChangeListener(new ReapplyPaddingOnAttach());
      }

   }

   public static float sumParentOffsets(View view) {
      float offset = 0.0F;
      // Adds the elevation of each ancestor that is a View, stopping at the first parent that is
      // not a View.
      for(ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
         offset += ViewCompat.getElevation((View)parent);
      }

      return offset;
   }

   public interface InsetsApplier {
      WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets, ViewInsetsUtils.PaddingInsets padding);
   }

   /**
    * Mutable relative padding; the copy constructor lets each dispatch start from the same base
    * values.
    */
   public static final class PaddingInsets {
      public int end;
      public int start;
      public int top;
      public int bottom;

      public PaddingInsets(int start, int top, int end, int bottom) {
         this.start = start;
         this.top = top;
         this.end = end;
         this.bottom = bottom;
      }

      public PaddingInsets(ViewInsetsUtils.PaddingInsets other) {
         this.start = other.start;
         this.top = other.top;
         this.end = other.end;
         this.bottom = other.bottom;
      }
   }
}
