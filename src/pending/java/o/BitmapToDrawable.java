package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapToDrawable implements ResourceConverter<Bitmap, BitmapDrawable> {
    private final Resources resources;

    public BitmapToDrawable(Resources resources) {
        if (resources == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.resources = resources;
    }

    /**
     * A null input holder gives null, not an empty wrapper.
     */
    @Override
    public final ResourceHolder<BitmapDrawable> convert(ResourceHolder<Bitmap> resource, ConversionOptions options) {
        Resources resources = this.resources;
        if (resource == null) {
            return null;
        }
        // The Resources used for the drawable are fixed at construction and checked non-null
        // there.
        return new BitmapDrawableHolder(resources, resource);
    }
}
