/*
 * Copies each animated float value into the drawable's progress field, then invalidates the
 * drawable so its next draw uses the new value.
 */
package o;

import android.animation.ValueAnimator;

public final class AlphaAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
	private AnimatedDrawable drawable;

	@Override
	public final void onAnimationUpdate(ValueAnimator anim)
	{
		AnimatedDrawable animatedDrawable = drawable;
		float a = ((Float)anim.getAnimatedValue()).floatValue();
		animatedDrawable.progress = a;
		drawable.invalidateSelf();
	}

	public AlphaAnimatorUpdateListener(AnimatedDrawable animatedDrawable)
	{
		this.drawable = animatedDrawable;
	}

}
