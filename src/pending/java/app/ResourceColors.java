/*
 * Resolves a color resource to a Compose color, using the Context read from the composition
 * locals.
 */
package app;

import android.content.Context;
import android.os.Build;

public final class ResourceColors {
    public static final long resolveColor(int resId, LocalReader reader) {
        Context context = (Context) reader.read((LocalKey) ContextKey.get());
        // From API 23 the lookup goes through ColorCompat. On older versions the ARGB int from
        // Resources.getColor is shifted into the upper 32 bits, which also drops any sign
        // extension from widening the int.
        if (Build.VERSION.SDK_INT >= 23) {
            return ColorCompat.INSTANCE.getColor(context, resId);
        }
        return ColorValue.fromBits(kotlin.ULong.constructor_impl(kotlin.ULong.constructor_impl(context.getResources().getColor(resId)) << 32));
    }
}
