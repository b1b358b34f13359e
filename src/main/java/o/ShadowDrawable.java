/*
 * Draws a rounded rectangle over a link annotation's bounds after they are mapped into view
 * coordinates, and plays a one-time animation on its first draw. transformBounds must run before
 * draw, since it fills boundsRect and radius, which draw reads. The animation first pulses a float
 * from 0 to elevation and back through InsetAnimationListener, then fades the alpha of both static
 * paints to 0. Because the paints and tempRect are static, every instance shares the same alpha
 * and scratch rectangle.
 */
package o;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public final class ShadowDrawable extends MatrixDrawable
{
    private static final RectF tempRect;
    public static final Paint fillPaint;
    public static final Paint strokePaint;
    public int elevation;
    public int inset;
    public float heightScale;
    public int maxElevation;
    public int minElevation;
    float animatedInset;
    final LinkAnnotationBase linkAnnotation;
    private float radius;
    private final RectF boundsRect;
    /**
     * True until the first draw, so the animation starts at most once per instance.
     */
    private boolean animationPending;
    
    public ShadowDrawable(final LinkAnnotationBase linkAnnotation) {
        com.pspdfkit.internal.ik.a(linkAnnotation, "linkAnnotation");
        this.linkAnnotation = linkAnnotation;
        this.boundsRect = new RectF();
        this.animationPending = true;
    }
    
    @Override
    public final void transformBounds(final Matrix matrix) {
        com.pspdfkit.internal.ik.a(matrix, "matrix");
        super.transformBounds(matrix);
        // Seeds radius with minElevation, so the clamp below can never yield less than that.
        this.radius = this.minElevation;
        final RectF set = new RectF();
        final RectF boundsRect = this.boundsRect;
        set.set(this.linkAnnotation.getBounds(null));
        // A negative horizontal inset widens the rect and a positive vertical inset shrinks it:
        // with inset 4, a 100x20 rect becomes 108x12.
        set.inset((float)(-this.inset), (float)this.inset);
        boundsRect.set(set);
        matrix.mapRect(boundsRect);
        // Radius is the mapped height times heightScale, clamped to the elevation range. With min
        // 4, max 16 and scale 0.5, a height of 20 gives 10 and a height of 50 gives 16. If min
        // exceeds max, min wins.
        this.radius = Math.max(this.radius, Math.max((float)this.minElevation, Math.min(boundsRect.height() * this.heightScale, (float)this.maxElevation)));
        // For non-negative coordinates, flooring left and top and ceiling right and bottom make
        // the integer bounds enclose the float rect, so no part of the shape is clipped.
        final int n = (int)boundsRect.left;
        final int n2 = (int)boundsRect.top;
        final int n3 = (int)Math.ceil(boundsRect.right);
        final int n4 = (int)Math.ceil(boundsRect.bottom);
        this.getBounds().set(n, n2, n3, n4);
    }
    
    @Override
    public final void draw(final Canvas canvas) {
        if (this.animationPending) {
            this.animationPending = false;
            final ValueAnimator ofFloat = ObjectAnimator.ofFloat(new float[] { 0.0f, (float)this.elevation });
            ofFloat.addUpdateListener(new InsetAnimationListener(this));
            ofFloat.setDuration(150L);
            ofFloat.setInterpolator(new DecelerateInterpolator());
            // Repeat mode 2 is REVERSE. With one repeat the value runs 0 to elevation and back,
            // taking 300 ms in all.
            ofFloat.setRepeatMode(2);
            ofFloat.setRepeatCount(1);
            // The fade starts from the fill paint's current alpha, 120 until a fade has run, and
            // ends at 0.
            final ValueAnimator ofInt = ObjectAnimator.ofInt(new int[] { ShadowDrawable.fillPaint.getAlpha(), 0 });
            // Fades both paints out together.
            ofInt.addUpdateListener(animation -> {
                final int alpha = (Integer)animation.getAnimatedValue();
                ShadowDrawable.strokePaint.setAlpha(alpha);
                ShadowDrawable.fillPaint.setAlpha(alpha);
                this.invalidateSelf();
            });
            ofInt.setDuration(1500L);
            ofInt.setInterpolator(new AccelerateInterpolator());
            final AnimatorSet set = new AnimatorSet();
            // Playing sequentially means the fade begins only after the pulse has fully reversed.
            set.playSequentially(ofFloat, ofInt);
            set.start();
            this.invalidateSelf();
        }
        final RectF tempRect = ShadowDrawable.tempRect;
        tempRect.set(this.boundsRect);
        // Negating animatedInset grows the rect outward on all sides during the pulse.
        if (this.animatedInset != 0.0f) {
            tempRect.inset(-this.animatedInset, -this.animatedInset);
        }
        // The fill and the stroke use the same rect and radius, so the outline traces the filled
        // area exactly.
        canvas.drawRoundRect(tempRect, this.radius, this.radius, ShadowDrawable.fillPaint);
        canvas.drawRoundRect(tempRect, this.radius, this.radius, ShadowDrawable.strokePaint);
    }
    
    public static void requestRedraw(final ShadowDrawable drawable) {
        drawable.invalidateSelf();
    }
    
    /**
     * Alpha and colour filters from callers are ignored; opacity is controlled only by the shared
     * paints' animation.
     */
    @Override
    public final void setAlpha(final int n) {
    }
    
    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
    }
    
    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, telling the framework that pixels may be partly
        // transparent.
        return -3;
    }
    
    static {
        // DARKEN keeps the darker of source and destination in each channel, so the shape darkens
        // the page without lightening it.
        final PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DARKEN);
        tempRect = new RectF();
        (fillPaint = new Paint()).setStyle(Paint.Style.FILL);
        ShadowDrawable.fillPaint.setXfermode(porterDuffXfermode);
        ShadowDrawable.fillPaint.setAlpha(120);
        (strokePaint = new Paint()).setStyle(Paint.Style.STROKE);
        ShadowDrawable.strokePaint.setXfermode(porterDuffXfermode);
        ShadowDrawable.strokePaint.setAlpha(120);
    }
}
