package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view of the app's own, built from code or from a layout's attributes.
 */
public class BaseView extends View {
    public BaseView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
