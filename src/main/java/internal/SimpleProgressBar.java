/*
 * Horizontal progress bar: a RelativeLayout whose single child view is widened to the fraction of
 * progress between min and max. The constructor reads background, min, max and progress from XML
 * attributes. A posted task then sizes the child to the bar's height. setProgress called before
 * layout, while the width is 0, is kept in pendingProgress and applied by the next onDraw.
 */
package internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.prirero.android.helpers.CouchTyper;

public class SimpleProgressBar extends RelativeLayout {
    private int max = 100;
    private int min = 0;
    private int progress = 0;
    private int progressColor = Color.parseColor("#1E88E5");
    private int pendingProgress = -1;
    /**
     * Field initializers run after the superclass constructor, so getContext() already returns the
     * context here.
     */
    View progressView = new View(getContext());

    public SimpleProgressBar(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Starts at 1x1; the posted task sets the height and setProgress sets the width.
        LayoutParams layoutParams = new LayoutParams(1, 1);
        this.progressView.setLayoutParams(layoutParams);
        this.progressView.setBackgroundResource(com.prirero.wipo.R.drawable.background_progress);

        addView(this.progressView);

        // The attribute is tried first as a resource reference, then as a literal int, then the
        // default blue is used. A literal color equal to -1, opaque white, counts as absent.
        int attributeResourceValue = attributeSet.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", -1);
        if (attributeResourceValue != -1) {
            setBackgroundColor(getResources().getColor(attributeResourceValue));
        } else {
            int attributeIntValue = attributeSet.getAttributeIntValue("http://schemas.android.com/apk/res/android", "background", -1);
            if (attributeIntValue != -1) {
                setBackgroundColor(attributeIntValue);
            } else {
                setBackgroundColor(Color.parseColor("#1E88E5"));
            }
        }
        this.min = attributeSet.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "min", 0);
        this.max = attributeSet.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "max", 100);
        // Progress defaults to min. It is only stored here; the child keeps its 1-pixel width
        // until setProgress runs after layout.
        this.progress = attributeSet.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "progress", this.min);
        // Minimum height is 3 dp converted to whole pixels.
        setMinimumHeight(CouchTyper.asInteger(Float.valueOf(app.DeviceUtils.dpToPx(3.0f))).intValue());
        final SimpleProgressBar self = this;
        // Posted so it runs after layout, when getHeight() is known, making the fill span the
        // bar's full height.
        post(new Runnable() {
            @Override
            public final void run() {
                LayoutParams layoutParams = (LayoutParams) self.progressView.getLayoutParams();
                layoutParams.height = self.getHeight();
                self.progressView.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Applies a deferred value once; setProgress resets pendingProgress to -1 when it
        // succeeds. Because -1 is the sentinel, a deferred progress of -1 is never applied.
        int pendingProgress = this.pendingProgress;
        if (pendingProgress != -1) {
            setProgress(pendingProgress);
        }
    }

    /**
     * setMax and setMin do not resize the fill; they take effect on the next setProgress.
     */
    public void setMax(int i) {
        this.max = i;
    }

    public void setMin(int i) {
        this.min = i;
    }

    public void setProgress(int i) {
        // A width of 0 means not yet laid out: the value is kept and the progress field is left
        // unchanged.
        if (getWidth() == 0) {
            this.pendingProgress = i;
            return;
        }
        // The progress field keeps the unclamped value; only the drawn width is clamped to [min,
        // max].
        this.progress = i;
        int i2 = this.max;
        if (i > i2) {
            i = i2;
        }
        int i3 = this.min;
        if (i < i3) {
            i = i3;
        }
        // With width 300, min 0 and max 100, progress 40 gives 300 * 0.4 = 120 pixels. If max
        // equals min the fraction is NaN, and the int cast yields 0.
        int width = (int) (((double) getWidth()) * (((double) (i - i3)) / ((double) (i2 - i3))));
        LayoutParams layoutParams = (LayoutParams) this.progressView.getLayoutParams();
        layoutParams.width = width;
        // The height is refreshed as well, in case the bar's height changed since the posted task
        // ran.
        layoutParams.height = getHeight();
        this.progressView.setLayoutParams(layoutParams);
        this.pendingProgress = -1;
    }

    @Override
    public void setBackgroundColor(int i) {
        super.setBackgroundColor(i);
    }

    public void setProgressColor(int i) {
        // Requires the child background to be a LayerDrawable with a GradientDrawable layer under
        // shape_background; otherwise the cast or lookup fails.
        this.progressColor = i;
        ((GradientDrawable) ((LayerDrawable) this.progressView.getBackground()).findDrawableByLayerId(com.prirero.wipo.R.id.shape_background)).setColor(i);
    }
}
