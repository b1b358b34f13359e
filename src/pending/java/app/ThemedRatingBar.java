/*
 * A RatingBar subclass that runs a theme check at construction, then lets RatingBarHelper load its
 * attributes. After normal measuring, it widens the measured width to fit whole tiles.
 */
package app;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

public class ThemedRatingBar extends RatingBar {
    private final RatingBarHelper session;

    public ThemedRatingBar(Context context, AttributeSet attrs) {
        // Falls back to the AppCompat ratingBarStyle theme attribute.
        this(context, attrs, androidx.appcompat.R.attr.ratingBarStyle);
    }

    public ThemedRatingBar(Context context) {
        this(context, null);
    }

    public ThemedRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ThemeHelper.checkWindowActionBar(this, this.getContext());
        this.session = new RatingBarHelper(this);
        this.session.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        synchronized (this) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            Bitmap bitmap = this.session.getTileBitmap();
            if (bitmap != null) {
                // The width is the tile width times the star count, so a 24-pixel tile and 5 stars
                // ask for 120. resolveSizeAndState then fits that to the parent's spec, while the
                // height stays as measured.
                int width = bitmap.getWidth() * this.getNumStars();
                this.setMeasuredDimension(View.resolveSizeAndState(width, widthMeasureSpec, 0), this.getMeasuredHeight());
            }

        }
    }
}
