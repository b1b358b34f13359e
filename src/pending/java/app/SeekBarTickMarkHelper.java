/*
 * Adds tick marks to a SeekBar on top of ProgressBarHelper. It reads the thumb, tick-mark drawable
 * and tint attributes, and keeps the tick drawable tied to the seek bar for invalidation, state
 * and layout direction. It draws one mark per progress step. State changes, animation jumps and
 * drawing reach the drawable only through jumpToCurrentState, refreshDrawableState and
 * drawTickMarks.
 */
package app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.R;

class SeekBarTickMarkHelper extends ProgressBarHelper {
    private boolean hasTickMarkTint = false;
    private boolean hasTickMarkTintMode = false;
    private final SeekBar seekBar;
    private Drawable tickMarkDrawable;
    private ColorStateList tickMarkTintList = null;
    private PorterDuff.Mode tickMarkTintMode = null;

    SeekBarTickMarkHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    void loadFromAttributes(AttributeSet attributeSet, int i) {
        super.loadFromAttributes(attributeSet, i);
        Context context = this.seekBar.getContext();
        int[] attrs = R.styleable.AppCompatSeekBar;
        StyledAttributes attributes = new StyledAttributes(context, context.obtainStyledAttributes(attributeSet, attrs, i, 0));
        ViewHelper.saveAttributeDataForStyleable(this.seekBar, this.seekBar.getContext(), R.styleable.AppCompatSeekBar, attributeSet, attributes.typedArray, i, 0);
        Drawable thumb = attributes.resolveDrawableOrNull(R.styleable.AppCompatSeekBar_android_thumb);
        // A missing thumb attribute keeps the seek bar's current thumb.
        if (thumb != null) {
            this.seekBar.setThumb(thumb);
        }
        setTickMarkDrawable(attributes.resolveDrawable(R.styleable.AppCompatSeekBar_tickMark));
        int i2 = R.styleable.AppCompatSeekBar_tickMarkTintMode;
        // Each hasValue guard leaves the tint field and its flag untouched when the attribute is
        // absent, so applyTint only tints with values that were given.
        if (attributes.typedArray.hasValue(i2)) {
            int i3 = R.styleable.AppCompatSeekBar_tickMarkTintMode;
            this.tickMarkTintMode = TintUtils.parseTintMode(attributes.typedArray.getInt(i3, -1), this.tickMarkTintMode);
            this.hasTickMarkTintMode = true;
        }
        i2 = R.styleable.AppCompatSeekBar_tickMarkTint;
        if (attributes.typedArray.hasValue(i2)) {
            this.tickMarkTintList = attributes.resolveColorStateList(R.styleable.AppCompatSeekBar_tickMarkTint);
            this.hasTickMarkTint = true;
        }
        // The array is recycled after its last read. The applyTint that follows is needed because
        // setTickMarkDrawable above ran before the tint attributes were read.
        attributes.typedArray.recycle();
        applyTint();
    }

    void setTickMarkDrawable(Drawable drawable) {
        Drawable previous = this.tickMarkDrawable;
        // The old drawable's callback is cleared so it no longer invalidates this seek bar.
        if (previous != null) {
            previous.setCallback(null);
        }
        this.tickMarkDrawable = drawable;
        if (drawable != null) {
            drawable.setCallback(this.seekBar);
            DrawableHelper.setLayoutDirection(drawable, ViewHelper.getLayoutDirection(this.seekBar));
            if (drawable.isStateful()) {
                drawable.setState(this.seekBar.getDrawableState());
            }
            applyTint();
        }
        // Invalidation runs even for null, so clearing the drawable removes the marks on the next
        // draw.
        this.seekBar.invalidate();
    }

    private void applyTint() {
        Drawable drawable = this.tickMarkDrawable;
        if (drawable != null && (this.hasTickMarkTint || this.hasTickMarkTintMode)) {
            // Mutating before wrapping keeps the tint from reaching other drawables that share the
            // same constant state. The wrapper then replaces the stored drawable.
            drawable = DrawableHelper.wrapDrawable(drawable.mutate());
            this.tickMarkDrawable = drawable;
            if (this.hasTickMarkTint) {
                DrawableHelper.setTintList(drawable, this.tickMarkTintList);
            }
            if (this.hasTickMarkTintMode) {
                DrawableHelper.setTintMode(this.tickMarkDrawable, this.tickMarkTintMode);
            }
            if (this.tickMarkDrawable.isStateful()) {
                this.tickMarkDrawable.setState(this.seekBar.getDrawableState());
            }
        }
    }

    void jumpToCurrentState() {
        Drawable drawable = this.tickMarkDrawable;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    void refreshDrawableState() {
        Drawable drawable = this.tickMarkDrawable;
        // setState returns true only when the state changed, so the redraw happens only then.
        if (drawable != null && drawable.isStateful() && drawable.setState(this.seekBar.getDrawableState())) {
            this.seekBar.invalidateDrawable(drawable);
        }
    }

    void drawTickMarks(Canvas canvas) {
        if (this.tickMarkDrawable != null) {
            int max = this.seekBar.getMax();
            // At least two steps are needed; with max 1 or less no marks are drawn.
            if (max > 1) {
                int intrinsicWidth = this.tickMarkDrawable.getIntrinsicWidth();
                int intrinsicHeight = this.tickMarkDrawable.getIntrinsicHeight();
                // Half sizes centre each mark on its point. A negative intrinsic size, meaning
                // none, gives a 2x2 box, while a 10 by 6 drawable gives bounds -5,-3,5,3.
                intrinsicWidth = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                intrinsicHeight = intrinsicHeight >= 0 ? intrinsicHeight / 2 : 1;
                this.tickMarkDrawable.setBounds(-intrinsicWidth, -intrinsicHeight, intrinsicWidth, intrinsicHeight);
                float width = ((float) (this.seekBar.getWidth() - this.seekBar.getPaddingLeft())) - ((float) this.seekBar.getPaddingRight());
                int save = canvas.save();
                // The origin moves to the left padding and the vertical middle; restoreToCount
                // later undoes this and every step translation.
                canvas.translate((float) this.seekBar.getPaddingLeft(), (float) (this.seekBar.getHeight() / 2));
                intrinsicHeight = 0;
                // The loop draws max + 1 marks spaced width / max apart: width 200 and max 4 put
                // marks at 0, 50, 100, 150 and 200.
                while (intrinsicHeight <= max) {
                    this.tickMarkDrawable.draw(canvas);
                    canvas.translate(width / ((float) max), 0.0f);
                    intrinsicHeight++;
                }
                canvas.restoreToCount(save);
            }
        }
    }
}
