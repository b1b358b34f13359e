/*
 * Moves a tab indicator drawable between the indicator rects of two tab views. The left and right
 * edges follow different sine-based curves of f, while top and bottom keep the drawable's current
 * bounds.
 */
package o;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

final class TransitionApplier extends IndicatorInterpolator {
    @Override // o.IndicatorInterpolator
    final void applyTransition(TabContainer tabContainer, View view, View view2, float f, Drawable drawable) {
        RectF fromRect = getIndicatorRect(tabContainer, view);
        RectF toRect = getIndicatorRect(tabContainer, view2);
        float sin;
        float cos;
        // Moving right, the left edge follows 1 - cos(f·π/2), which starts slowly, and the right
        // edge follows sin(f·π/2), which starts fast, so the indicator stretches ahead and then
        // catches up. Moving left, the two curves swap. At f = 0 both edges sit on the start rect
        // and at f = 1 on the target rect. At f = 0.5 the fast edge has covered about 71% of its
        // distance and the slow edge about 29%.
        if (fromRect.left < toRect.left) {
            double d = (double) f;
            sin = (float) (1.0d - Math.cos((d * 3.141592653589793d) / 2.0d));
            cos = (float) Math.sin((d * 3.141592653589793d) / 2.0d);
        } else {
            double d2 = (double) f;
            sin = (float) Math.sin((d2 * 3.141592653589793d) / 2.0d);
            cos = (float) (1.0d - Math.cos((d2 * 3.141592653589793d) / 2.0d));
        }
        // Edges are truncated to int before interpolating, and each edge's offset is rounded to
        // whole pixels.
        int left = (int) fromRect.left;
        int round = left + Math.round(sin * (((int) toRect.left) - left));
        int i = drawable.getBounds().top;
        int right = (int) fromRect.right;
        drawable.setBounds(round, i, right + Math.round(cos * (((int) toRect.right) - right)), drawable.getBounds().bottom);
    }
}
