/*
 * InsetsApplier that adds selected inset amounts onto the base padding, swapping start and end
 * when the layout direction is 1. It then sets the view's relative padding and passes the same
 * insets and padding to the next applier, if one is set.
 */
package o;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener implements ViewInsetsUtils.InsetsApplier {
   private boolean applyBottom;
   private boolean applyStart;
   private boolean applyEnd;
   private ViewInsetsUtils.InsetsApplier next;

   public PaddingInsetsListener(boolean applyBottom, boolean applyStart, boolean applyEnd, ViewInsetsUtils.InsetsApplier next) {
      this.applyBottom = applyBottom;
      this.applyStart = applyStart;
      this.applyEnd = applyEnd;
      this.next = next;
   }

   @Override
   public final WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets, ViewInsetsUtils.PaddingInsets padding) {
      if (this.applyBottom) {
         padding.bottom = padding.bottom + insets.onScreenBlur();
      }

      // With direction 1, the OverwritingInputMerger amount goes to end padding instead of start,
      // and the updateHead amount to start instead of end.
      boolean rtl = ViewCompatHelper.getLayoutDirection(view) == 1;
      if (this.applyStart) {
         if (rtl) {
            padding.end = padding.end + insets.OverwritingInputMerger();
         } else {
            padding.start = padding.start + insets.OverwritingInputMerger();
         }
      }

      if (this.applyEnd) {
         if (rtl) {
            padding.start = padding.start + insets.updateHead();
         } else {
            padding.end = padding.end + insets.updateHead();
         }
      }

      // With padding from applyPaddingInsets each call starts from the captured base, so bottom 8
      // plus an onScreenBlur of 24 gives 32 on every dispatch rather than growing.
      ViewCompatHelper.setPaddingRelative(view, padding.start, padding.top, padding.end, padding.bottom);
      // Without a next applier the insets are returned as received.
      return this.next != null ? this.next.onApplyInsets(view, insets, padding) : insets;
   }
}
