/*
 * Wraps a Context and a TypedArray and reads drawable and color-state-list attributes by index.
 * When an attribute references a resource, it resolves that ID through ThemedResources or
 * DrawableStore instead of through the TypedArray. Otherwise it falls back to the TypedArray's own
 * value.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class AttributeResolver {
    public final Context context;

    public TypedValue typedValue = null;

    public final TypedArray attributes;

    public AttributeResolver(Context context, TypedArray typedArray) {
        this.context = context;
        this.attributes = typedArray;
    }

    public final Drawable getDrawable(int i) {
        int resourceId;
        // A resource ID of 0 means the attribute holds no reference, for example an inline color,
        // and the TypedArray's own getDrawable is used instead.
        if (this.attributes.hasValue(i) && (resourceId = this.attributes.getResourceId(i, 0)) != 0) {
            return ThemedResources.getDrawable(this.context, resourceId);
        }
        return this.attributes.getDrawable(i);
    }

    // Returns null unless the attribute references a resource.
    public final Drawable getDrawableOrNull(int i) {
        int resourceId;
        if (this.attributes.hasValue(i) && (resourceId = this.attributes.getResourceId(i, 0)) != 0) {
            return DrawableStore.get().getDrawable(this.context, resourceId, true);
        }
        return null;
    }

    public final ColorStateList getColorStateList(int i) {
        ColorStateList colorStateList;
        if (this.attributes.hasValue(i)) {
            int resourceId = this.attributes.getResourceId(i, 0);
            // Falls back to TypedArray.getColorStateList when the ID is 0 or ThemedResources
            // returns null for it.
            if (!(resourceId == 0 || (colorStateList = ThemedResources.getColorStateList(this.context, resourceId)) == null)) {
                return colorStateList;
            }
        }
        return this.attributes.getColorStateList(i);
    }
}
