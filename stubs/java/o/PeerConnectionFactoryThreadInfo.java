// Stand-in for the PDF SDK, which no registry serves; the pulse of a highlight drawn for the first
// time: each animated value widens the highlight's outline, which is then drawn again.
package o;

import android.animation.ValueAnimator;

final class PeerConnectionFactoryThreadInfo implements ValueAnimator.AnimatorUpdateListener {
    private final HighlightDrawable drawable;

    PeerConnectionFactoryThreadInfo(HighlightDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        drawable.strokeInset = (Float) animation.getAnimatedValue();
        drawable.invalidateSelf();
    }
}
