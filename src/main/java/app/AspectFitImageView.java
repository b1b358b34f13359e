/*
 * ImageView that sizes itself to the drawable's aspect ratio within the space the parent offers,
 * and measures normally when it has no drawable.
 */
package app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class AspectFitImageView extends ImageView {
    public AspectFitImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Fits the drawable into the measured bounds while keeping its aspect ratio.
    @Override
    protected void onMeasure(int i, int i2) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Only the sizes of the two specs are read; their measure modes play no part in the
            // result.
            double d = (double) View.MeasureSpec.getSize(i);
            double size = (double) View.MeasureSpec.getSize(i);
            double size2 = (double) View.MeasureSpec.getSize(i2);
            double size3 = (double) View.MeasureSpec.getSize(drawable.getIntrinsicWidth());
            double size4 = (double) View.MeasureSpec.getSize(drawable.getIntrinsicHeight());
            double d2 = size3 / size4;
            // A drawable narrower than the available box keeps the full height and scales its
            // width, otherwise it keeps the full width and scales its height; e.g. a 400x300 box
            // and a 100x200 drawable give 150x300.
            if (d2 < size / size2) {
                d = (((float) size2) / ((float) size4)) * size3;
            } else {
                size2 = (((float) size) / ((float) size3)) * size4;
            }
            setMeasuredDimension((int) Math.round(d), (int) Math.round(size2));
            return;
        }
        super.onMeasure(i, i2);
    }
}
