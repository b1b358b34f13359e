/*
 * AppCompat text view whose XML-inflating constructors read android:text again as a resource id
 * and replace the text with the value ye.a returns for that id. The Context-only constructor skips
 * this step and keeps the plain superclass behaviour.
 */
package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class LocalizedTextView extends AppCompatTextView {
    public LocalizedTextView(Context context) {
        super(context);
    }

    // Resolves android:text as a resource id and shows its localized text.
    private void setLocalizedTextFromAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Skipped without attributes and in the layout editor, which keeps the text the superclass
        // already set.
        if (attrs != null && !isInEditMode()) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, new int[]{android.R.attr.text}, defStyleAttr, 0);
            // A literal string or a missing attribute yields the -1 default and leaves the
            // existing text unchanged.
            int resId = a.getResourceId(0, -1);
            if (resId >= 0) {
                setText(com.pspdfkit.internal.ye.a(context, resId, this));
            }
            // The TypedArray must be recycled once it has been read.
            a.recycle();
        }
    }

    public LocalizedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLocalizedTextFromAttributes(context, attrs, 0);
    }

    public LocalizedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLocalizedTextFromAttributes(context, attrs, defStyleAttr);
    }
}
