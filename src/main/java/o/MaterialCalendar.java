/*
 * Sets up a circular ImageView background with a shadow, sized by screen density. On API 21 and
 * later a plain oval ShapeDrawable is used and the shadow comes from view elevation. On older
 * versions, ShadowOvalShape paints a gradient ring under a shadow layer, the view is padded by
 * shadowRadius on each side, and onMeasure enlarges the measured size to fit that padding.
 * Animation start and end callbacks are forwarded to an optional listener.
 */
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

final class MaterialCalendar extends ImageView {
    /**
     * Shadow width in pixels, derived from density; ShadowOvalShape reads it when drawing and when
     * building its gradient.
     */
    int shadowRadius;
    private Animation.AnimationListener animationListener;

    MaterialCalendar(Context context) {
        super(context);
        ShapeDrawable ovalShadow;
        float density = this.getContext().getResources().getDisplayMetrics().density;
        // Offsets are converted to whole pixels; at density 2, y becomes 3 (3.5 truncated) and
        // shadowRadius becomes 7.
        int y = (int) (1.75f * density);
        int x = (int) (0.0f * density);
        this.shadowRadius = (int) (3.5f * density);
        if (Build.VERSION.SDK_INT >= 21) {
            ovalShadow = new ShapeDrawable(new OvalShape());
            ViewCompat.setElevation(this, 4.0f * density);
        } else {
            ShadowOvalShape oval = new MaterialCalendar.ShadowOvalShape(this.shadowRadius);
            ovalShadow = new ShapeDrawable(oval);
            // The layer type is switched using the shadow paint before the shadow layer is set on
            // that same paint.
            setLayerType(1, ovalShadow.getPaint());
            ovalShadow.getPaint().setShadowLayer((float) this.shadowRadius, (float) x, (float) y, 503316480);
            // Equal padding on every side reserves room for the shadow ring drawn outside the
            // content.
            int padding = this.shadowRadius;
            this.setPadding(padding, padding, padding, padding);
        }

        ovalShadow.getPaint().setColor(-328966);
        ViewCompat.setBackground(this, ovalShadow);
    }

    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (Build.VERSION.SDK_INT < 21) {
            // Adds the padding from both sides, matching the constructor's pre-21 branch; with
            // shadowRadius 7, a 40-pixel measurement becomes 54.
            this.setMeasuredDimension(this.getMeasuredWidth() + (this.shadowRadius << 1), this.getMeasuredHeight() + (this.shadowRadius << 1));
        }
    }

    public final void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    public final void onAnimationStart() {
        super.onAnimationStart();
        // The listener is optional; with none set, only the superclass handling runs.
        if (this.animationListener != null) {
            this.animationListener.onAnimationStart(this.getAnimation());
        }
    }

    public final void onAnimationEnd() {
        super.onAnimationEnd();
        if (this.animationListener != null) {
            this.animationListener.onAnimationEnd(this.getAnimation());
        }
    }

    public final void setBackgroundColorRes(int colorRes) {
        this.setBackgroundColor(ContextCompat.getColor(this.getContext(), colorRes));
    }

    /**
     * Only recolours the paint of a ShapeDrawable background; any other background is left
     * unchanged and the call has no effect.
     */
    public final void setBackgroundColor(int color) {
        if (this.getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) this.getBackground()).getPaint().setColor(color);
        }

    }

    final class ShadowOvalShape extends OvalShape {
        private RadialGradient gradient;
        private Paint paint = new Paint();

        ShadowOvalShape(int shadowRadius) {
            MaterialCalendar.this.shadowRadius = shadowRadius;
            // The shape may have no bounds yet at this point, so onResize rebuilds the gradient
            // once a real width is known.
            this.updateShader((int) this.rect().width());
        }

        protected final void onResize(float width, float height) {
            super.onResize(width, height);
            this.updateShader((int) width);
        }

        public final void draw(Canvas canvas, Paint paint) {
            int viewWidth = MaterialCalendar.this.getWidth();
            int viewHeight = MaterialCalendar.this.getHeight();
            // The outer circle uses the gradient paint, then the fill circle is inset by
            // shadowRadius, leaving a ring for the shadow; at width 100 and shadowRadius 7 the
            // radii are 50 and 43, with halves taken by integer division.
            canvas.drawCircle((float) (viewWidth / 2), (float) (viewHeight / 2), (float) (viewWidth / 2), this.paint);
            canvas.drawCircle((float) (viewWidth / 2), (float) (viewHeight / 2), (float) (viewWidth / 2 - MaterialCalendar.this.shadowRadius), paint);
        }

        private void updateShader(int width) {
            // The gradient is centred on the shape's middle with radius shadowRadius and clamps to
            // its edge colour beyond that radius.
            float middle = (float) (width / 2);
            float innerRadius = (float) MaterialCalendar.this.shadowRadius;
            int[] colors = new int[]{1023410176, 0};
            this.gradient = new RadialGradient(middle, middle, innerRadius, colors, (float[]) null, Shader.TileMode.CLAMP);
            this.paint.setShader(this.gradient);
        }
    }
}
