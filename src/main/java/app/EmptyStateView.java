/*
 * Shows a placeholder whose content is built on demand: the first time setVisibility is called
 * with VISIBLE while the view has no children, it reads the theme background color, sets a
 * centered vertical layout and inflates the empty-state layout into itself.
 */
package app;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pspdfkit.R;

public class EmptyStateView extends LinearLayout {
    public EmptyStateView(Context context) {
        super(context);
    }

    public EmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Inflates the empty-state content the first time the view becomes visible.
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The child count doubles as a flag that the content is already built, because inflation
        // adds children; later calls only change visibility.
        if (visibility == VISIBLE && getChildCount() == 0) {
            final int[] ATTRIBUTES = new int[] {
                    R.attr.pspdf__backgroundColor
            };
            TypedArray typedArray = getContext().obtainStyledAttributes(ATTRIBUTES);
            // Falls back to the light gray color resource when the theme does not define
            // pspdf__backgroundColor.
            int backgroundColor = typedArray.getColor(0, ContextCompat.getColor(getContext(), R.color.pspdf__color_gray_light));
            // Releases the TypedArray for reuse, so it is not read after this point.
            typedArray.recycle();

            setBackgroundColor(backgroundColor);
            setGravity(Gravity.CENTER);
            setOrientation(VERTICAL);

            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Attaching to this view adds the layout's views as children, which makes later
            // visible calls skip this block.
            inflater.inflate(R.layout.pspdf__view_empty_activity, this, true);
        }
    }
}
