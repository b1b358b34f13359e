/*
 * Scroller whose scroll durations are multiplied by durationScale, a package-visible field that
 * starts at 1.0.
 */
package internal;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class ScaledScroller extends Scroller {
   double durationScale = 1.0D;

   public ScaledScroller(Context context, Interpolator interpolator) {
      super(context, interpolator);
   }

   // Stretches the scroll duration by durationScale.
   @Override
   public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
      // A duration of 250 with a scale of 2.0 gives 500; the product is truncated to an int.
      super.startScroll(startX, startY, dx, dy, (int)((double)duration * this.durationScale));
   }
}
