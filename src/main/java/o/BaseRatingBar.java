package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** The base of the rating bars: the platform's rating bar. */
public class BaseRatingBar extends RatingBar {
    public BaseRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
