/*
 * A View that draws nothing and starts hidden. The three-argument constructor, which the other two
 * chain into, turns VISIBLE into INVISIBLE. onMeasure sizes it to the suggested minimum, fitted to
 * each measure spec.
 */
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

@Deprecated
public class PlaceholderView extends View {
    @Deprecated
    public PlaceholderView(Context context) {
        this(context, null);
    }

    @Deprecated
    public PlaceholderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Deprecated
    public PlaceholderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // INVISIBLE rather than GONE keeps the view in layout, and any other starting visibility
        // is left as it is.
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.INVISIBLE);
        }
    }

    @Deprecated
    @Override
    public void draw(Canvas canvas) {
    }

    // Fits the suggested size to the measure spec's constraint.
    private static int fitToSpec(int suggestedSize, int measureSpec) {
        int result = suggestedSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // UNSPECIFIED matches neither case and keeps the suggested size. With a suggested size of
        // 100, AT_MOST 60 gives 60, AT_MOST 200 gives 100, and EXACTLY 60 gives 60.
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                result = Math.min(suggestedSize, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    @Deprecated
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                fitToSpec(getSuggestedMinimumWidth(), widthMeasureSpec),
                fitToSpec(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
