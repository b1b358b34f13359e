// Stand-in for the PDF SDK, which no registry serves; the link highlight's grow animation: each
// animated value becomes the highlight's inset and redraws it.
package o;

import android.animation.ValueAnimator;

public final class InsetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  private final ShadowDrawable drawable;

  public InsetAnimationListener(ShadowDrawable drawable) {
    this.drawable = drawable;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    drawable.animatedInset = (Float) animation.getAnimatedValue();
    ShadowDrawable.requestRedraw(drawable);
  }
}
