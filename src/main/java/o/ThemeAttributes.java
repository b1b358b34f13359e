/*
 * Reads values of attributes from the context's theme. One method demands that the attribute be
 * set, and the other falls back to a caller-supplied default.
 */
package o;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttributes {
    public static int getThemeAttributeValue(Context context, int attributeResId, String errorName) {
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so an attribute that points elsewhere yields its final
        // value.
        if (!context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
            typedValue = null;
        }
        if (typedValue != null) {
            return typedValue.data;
        }
        // The message includes the caller's errorName and the attribute's resource name.
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", errorName, context.getResources().getResourceName(attributeResId)));
    }

    public static boolean getBooleanThemeAttribute(Context context, int attributeResId, boolean defaultValue) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
            typedValue = null;
        }
        // A type of exactly 18 makes nonzero data true. An unresolved attribute or any other type
        // returns defaultValue.
        return typedValue != null && typedValue.type == 18 ? typedValue.data != 0 : defaultValue;
    }
}
