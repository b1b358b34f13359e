/*
 * Reads a calendar item style resource into fill, text and stroke colors, a stroke width, a shape
 * appearance and insets, then applies them to a TextView. The factory method create pulls these
 * values from the MaterialCalendarItem attributes and passes them to the private constructor,
 * which rejects negative insets. applyToTextView sets the text color and builds a shaped
 * background, wrapped in a ripple on API 21 and above, then inset by the stored insets.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.widget.TextView;

public final class CalendarItemStyle {
    private final ColorStateList fillColor;
    public final Rect insets;
    private final ShapeAppearance shapeAppearance;
    private final ColorStateList strokeColor;
    private final int strokeWidth;
    private final ColorStateList textColor;

    /**
     * Each inset side must be zero or more, so a left inset of -1 throws IllegalArgumentException
     * before any field is set.
     */
    private CalendarItemStyle(ColorStateList fillColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth, ShapeAppearance shapeAppearanceModel, Rect insets) {
        if (insets.left < 0) {
            throw new IllegalArgumentException();
        } else if (insets.top < 0) {
            throw new IllegalArgumentException();
        } else if (insets.right < 0) {
            throw new IllegalArgumentException();
        } else if (insets.bottom >= 0) {
            this.insets = insets;
            this.textColor = textColor;
            this.fillColor = fillColor;
            this.strokeColor = strokeColor;
            this.strokeWidth = strokeWidth;
            this.shapeAppearance = shapeAppearanceModel;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * A styleResId of 0 throws, because there is no style to read. Inset, stroke width and shape
     * attributes that the style leaves out default to 0.
     */
    static CalendarItemStyle create(Context context, int styleResId) {
        boolean hasStyle = true;
        if (styleResId == 0) {
            hasStyle = false;
        }
        if (hasStyle) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, com.google.android.material.R.styleable.MaterialCalendarItem);
            // getDimensionPixelOffset truncates each inset to whole pixels. The stroke width below
            // uses getDimensionPixelSize instead, which rounds and keeps any nonzero size at one
            // pixel or more.
            Rect rect = new Rect(obtainStyledAttributes.getDimensionPixelOffset(com.google.android.material.R.styleable.MaterialCalendarItem_android_insetLeft, 0), obtainStyledAttributes.getDimensionPixelOffset(com.google.android.material.R.styleable.MaterialCalendarItem_android_insetTop, 0), obtainStyledAttributes.getDimensionPixelOffset(com.google.android.material.R.styleable.MaterialCalendarItem_android_insetRight, 0), obtainStyledAttributes.getDimensionPixelOffset(com.google.android.material.R.styleable.MaterialCalendarItem_android_insetBottom, 0));
            ColorStateList fillColor = ResourceColors.resolveColorStateList(context, obtainStyledAttributes, com.google.android.material.R.styleable.MaterialCalendarItem_itemFillColor);
            ColorStateList textColor = ResourceColors.resolveColorStateList(context, obtainStyledAttributes, com.google.android.material.R.styleable.MaterialCalendarItem_itemTextColor);
            ColorStateList strokeColor = ResourceColors.resolveColorStateList(context, obtainStyledAttributes, com.google.android.material.R.styleable.MaterialCalendarItem_itemStrokeColor);
            int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(com.google.android.material.R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
            ShapeAppearance.Builder shapeBuilder = ShapeAppearance.builder(context, obtainStyledAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendarItem_itemShapeAppearance, 0), obtainStyledAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0), new FixedCornerSize(0.0f));
            ShapeAppearance shapeAppearanceModel = new ShapeAppearance(shapeBuilder, (byte) 0);
            obtainStyledAttributes.recycle();
            return new CalendarItemStyle(fillColor, textColor, strokeColor, dimensionPixelSize, shapeAppearanceModel, rect);
        }
        throw new IllegalArgumentException("Cannot create a CalendarItemStyle with a styleResId of 0");
    }

    /**
     * Two drawables share one shape: the background gets the fill and stroke, and the mask stays
     * unpainted so that the ripple is clipped to that shape.
     */
    final void applyToTextView(TextView textView) {
        ShapedDrawable backgroundDrawable = new ShapedDrawable();
        ShapedDrawable maskDrawable = new ShapedDrawable();
        backgroundDrawable.setShapeAppearanceModel(this.shapeAppearance);
        maskDrawable.setShapeAppearanceModel(this.shapeAppearance);
        ColorStateList fillColor = this.fillColor;
        // The fill color is written straight into drawableState, so onStateChange is called by
        // hand to resolve it for the current state. The identity check skips this when the same
        // list is already set.
        if (backgroundDrawable.drawableState.fillColor != fillColor) {
            backgroundDrawable.drawableState.fillColor = fillColor;
            backgroundDrawable.onStateChange(backgroundDrawable.getState());
        }
        float f = (float) this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        // The stroke width is written every time and followed by invalidateSelf to redraw. The
        // stroke color uses the same compare-then-refresh steps as the fill.
        backgroundDrawable.drawableState.strokeWidth = f;
        backgroundDrawable.invalidateSelf();
        if (backgroundDrawable.drawableState.strokeColor != colorStateList) {
            backgroundDrawable.drawableState.strokeColor = colorStateList;
            backgroundDrawable.onStateChange(backgroundDrawable.getState());
        }
        textView.setTextColor(this.textColor);
        // On API 21 and above the ripple uses the text color at alpha 30 of 255. Below 21 the
        // background is used without a ripple.
        Drawable drawable = Build.VERSION.SDK_INT >= 21 ? new RippleDrawable(this.textColor.withAlpha(30), backgroundDrawable, maskDrawable) : backgroundDrawable;
        // The inset drawable pulls the background in from each edge, so insets of 4 on every side
        // leave a 4-pixel gap around the shape.
        ViewSupport.setBackground(textView, new InsetDrawable(drawable, this.insets.left, this.insets.top, this.insets.right, this.insets.bottom));
    }
}
