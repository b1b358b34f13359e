/*
 * Animates a TextView sliding up into place the first time it is about to draw, once its measured
 * height is known.
 */
package o;

import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

public final class SlideUpPreDrawListener
implements ViewTreeObserver.OnPreDrawListener {
    private BuilderOwner owner;

    public SlideUpPreDrawListener(BuilderOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreDraw() {
        BuilderOwner owner = this.owner;
        TextView textView = owner.textView;
        // The listener removes itself first so the animation starts only once, not on every later
        // frame.
        textView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Start below its own height and slide up into place
        textView.setTranslationY(textView.getMeasuredHeight());
        androidx.core.view.ViewCompat.animate(owner.textView).translationY(0.0f).setDuration(250L).setInterpolator(new DecelerateInterpolator());
        // Returning true lets this frame draw, with the view already at its starting offset.
        return true;
    }
}
