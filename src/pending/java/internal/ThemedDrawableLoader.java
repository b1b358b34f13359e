/*
 * Loads a drawable for a resource id, trying a theme-aware loader first and falling back to
 * loading through resources. themeSupported is shared by all calls: after the themed loader's
 * classes are found missing once, every later call goes straight to the fallback.
 */
package internal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ThemedDrawableLoader {
    private static volatile boolean themeSupported = true;

    public static Drawable loadThemedDrawable(Context context, Context targetContext, int resId, Resources.Theme theme) {
        try {
            if(themeSupported) {
                // A null theme uses the target context as it is.
                return ThemedDrawables.load(theme != null ? new ThemedContext(targetContext, theme) : targetContext, resId);
            }
        } catch (NoClassDefFoundError e) {
            themeSupported = false;
        } catch (IllegalStateException e) {
            // Only a failure for a different package is tolerated; then the drawable loads through
            // the target context without the theme.
            if(context.getPackageName().equals(targetContext.getPackageName())) {
                throw e;
            }

            return ContextDrawables.getDrawable(targetContext, resId);
        } catch (Resources.NotFoundException e) {
            // Falls back to loading through the resources below.
        }

        // Without a theme, the target context's own theme is used.
        Resources.Theme resolvedTheme = theme == null ? targetContext.getTheme() : theme;
        return ResourceDrawables.getDrawable(targetContext.getResources(), resId, resolvedTheme);
    }
}
