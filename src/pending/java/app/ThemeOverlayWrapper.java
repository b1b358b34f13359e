/*
 * Wraps a context in the theme overlay named by the materialThemeOverlay attribute, then reapplies
 * any theme set on the view itself on top, so the view's own theme takes precedence.
 */
package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ThemeOverlayWrapper {
    // 16842752 is android.R.attr.theme
    private static final int[] THEME_ATTRS = {16842752, com.google.android.material.R.attr.theme};
    private static final int[] OVERLAY_ATTRS = {com.google.android.material.R.attr.materialThemeOverlay};

    private static int resolveOverlayResId(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        // android:theme is preferred and the library's theme attribute is the fallback; 0 means
        // neither is set.
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        if (resourceId == 0) {
            return resourceId2;
        }
        return resourceId;
    }

    public static Context wrapWithMaterialTheme(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        boolean alreadyThemed;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        // Skips wrapping when the context already carries this exact overlay, so repeated calls do
        // not stack wrappers.
        if (context instanceof ThemedContext && ((ThemedContext) context).themeResId == resourceId) {
            alreadyThemed = true;
        } else {
            alreadyThemed = false;
        }
        if (resourceId != 0 && !alreadyThemed) {
            ThemedContext themedContext = new ThemedContext(context, resourceId);
            int resolveOverlayResId = resolveOverlayResId(context, attributeSet);
            if (resolveOverlayResId != 0) {
                // force=true lets the view's theme values overwrite those from the overlay.
                themedContext.getTheme().applyStyle(resolveOverlayResId, true);
            }
            return themedContext;
        }
        return context;
    }
}
