/*
 * Builds a view for each inspector item, while NONE never builds a view and returns null.
 */
package o;

import android.content.Context;

public interface InspectorViewFactory {
    InspectorItemView create(InspectorItem item, Context context);

    InspectorViewFactory NONE = (item, context) -> null;
}
