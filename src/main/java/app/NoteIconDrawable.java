/*
 * Draws a tinted note icon for an annotation, but only when the annotation has instant comments or
 * non-empty text. The icon is sized from the drawable's own dimensions or from the theme's width
 * and height, as the theme chooses. The constructor also takes the tint and alpha from the theme
 * and applies both to the wrapped drawable. updateBoundsOnUiThread hands a helper a task that
 * applies the transformation matrix and then sets boundsRect as the bounds. draw paints the
 * wrapped drawable inside boundsRect.
 */
package app;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.graphics.drawable.DrawableCompat;

import o.AnnotationBase;

public abstract class NoteIconDrawable extends TransformableDrawable {
    protected final int intrinsicWidth;
    protected final int intrinsicHeight;
    public final int halfWidth;
    public final int halfHeight;
    public final AnnotationBase annotation;
    public Rect boundsRect;
    public RectF destRect;
    public PointF startPoint;
    public PointF endPoint;
    public RectF sourceRect;
    private Drawable drawable;
    private int tintColor;

    public NoteIconDrawable(Drawable drawable, AnnotationBase annotation, NoteHinterThemeConfiguration theme) {
        super();
        com.pspdfkit.internal.ik.a(drawable, "noteIcon");
        com.pspdfkit.internal.ik.a(annotation, "annotation");
        com.pspdfkit.internal.ik.a(theme, "annotationNoteHinterThemeConfiguration");
        this.drawable = drawable;
        this.annotation = annotation;
        this.sourceRect = new RectF();
        this.boundsRect = new Rect();
        this.destRect = new RectF();
        this.startPoint = new PointF();
        this.endPoint = new PointF();
        if (theme.useIntrinsicSize) {
            this.intrinsicWidth = drawable.getIntrinsicWidth();
            this.intrinsicHeight = drawable.getIntrinsicHeight();
        } else {
            this.intrinsicWidth = theme.iconWidth;
            this.intrinsicHeight = theme.iconHeight;
        }
        // Integer division rounds down, so a 25-pixel icon gives a half width of 12.
        this.halfWidth = this.intrinsicWidth / 2;
        this.halfHeight = this.intrinsicHeight / 2;
        this.tintColor = theme.iconColor;
        // setAlpha forwards to the wrapped drawable, so the theme alpha applies to the icon
        // itself.
        this.setAlpha(theme.iconAlpha);
        DrawableCompat.setTint(drawable, this.tintColor);
    }

    public void updateBoundsOnUiThread() {
        ((com.pspdfkit.internal.t) com.pspdfkit.internal.uf.u()).b(() -> {
            // The matrix is applied before setBounds, so the bounds are set after the transform.
            this.transform(this.getTransformationMatrix());
            this.setBounds(this.boundsRect);
        });
    }

    @Override
    public void transform(Matrix matrix) {
        super.transform(matrix);
    }

    @Override
    public void setAlpha(int alpha) {
        this.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public void draw(Canvas canvas) {
        // TextUtils.isEmpty treats null as empty, so an annotation with no text and no instant
        // comments draws nothing.
        if (!this.annotation.internalState.hasInstantComments() && TextUtils.isEmpty(this.annotation.getText())) {
            return;
        }
        this.drawable.setBounds(this.boundsRect);
        this.drawable.draw(canvas);
    }

    public void refreshAnnotation() {
    }

    @Override
    public int getOpacity() {
        return -3;
    }
}
