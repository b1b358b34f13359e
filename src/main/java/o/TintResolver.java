/*
 * Reads colour, drawable and dimension attributes from styled arrays. Resource references are
 * resolved through AppCompatResources, or for dimensions through the theme, before falling back to
 * the array's own getters.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public final class TintResolver
{
    /**
     * Resolution order is a referenced resource through AppCompatResources, then a plain color on SDK
     * 15 and lower, then TypedArray's own list, which is null when the attribute is absent.
     */
    public static ColorStateList resolveColorStateList(final Context context, final TypedArray typedArray, final int index) {
        if (typedArray.hasValue(index)) {
            // A resource id of 0 means the value is not a resource reference, for example a
            // literal colour, so the AppCompat lookup is skipped.
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                final ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        if (Build.VERSION.SDK_INT <= 15) {
            // -1 serves as the "no colour" default, so an opaque white value (0xFFFFFFFF, also -1)
            // skips this branch and is read by getColorStateList instead.
            final int color = typedArray.getColor(index, -1);
            if (color != -1) {
                return ColorStateList.valueOf(color);
            }
        }
        return typedArray.getColorStateList(index);
    }
    
    /**
     * Follows the same order as resolveColorStateList, but reads through the wrapped TypedArray
     * and makes the last lookup through the wrapper.
     */
    public static ColorStateList resolveColorStateListCompat(final Context context, final TintTypedArray typedArrayWrapper, final int index) {
        if (typedArrayWrapper.getWrappedTypeArray().hasValue(index)) {
            final int resourceId = typedArrayWrapper.getWrappedTypeArray().getResourceId(index, 0);
            if (resourceId != 0) {
                final ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        if (Build.VERSION.SDK_INT <= 15) {
            final int color = typedArrayWrapper.getWrappedTypeArray().getColor(index, -1);
            if (color != -1) {
                return ColorStateList.valueOf(color);
            }
        }
        return typedArrayWrapper.getColorStateList(index);
    }
    
    /**
     * Follows the same reference-first order as the colour lookups, without an SDK-specific
     * branch.
     */
    public static Drawable resolveDrawable(final Context context, final TypedArray typedArray, final int index) {
        if (typedArray.hasValue(index)) {
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                final Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }
    
    public static int resolveDimensionPixelSize(final Context context, final TypedArray typedArray, final int index, final int defaultValue) {
        final TypedValue typedValue = new TypedValue();
        // getValue returns false when the attribute is absent; the typed array lookup below then
        // returns defaultValue.
        if (typedArray.getValue(index, typedValue)) {
            // Type 2 is a theme attribute reference, resolve it against the theme.
            if (typedValue.type == 2) {
                // typedValue.data holds the referenced attribute id. The temporary array is
                // recycled right after the read so it can be reused.
                final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[] { typedValue.data });
                final int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, defaultValue);
                obtainStyledAttributes.recycle();
                return dimensionPixelSize;
            }
        }
        // A plain dimension, or a missing attribute, is converted here, with defaultValue returned
        // when nothing is set.
        return typedArray.getDimensionPixelSize(index, defaultValue);
    }
}
