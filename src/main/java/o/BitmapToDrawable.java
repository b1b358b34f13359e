/*
 * Wraps a decoded Bitmap resource as a BitmapDrawable resource for Glide's transcoding step. It
 * builds the drawable lazily, using the Resources given at construction.
 */
package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class BitmapToDrawable implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    private final Resources resources;

    /**
     * Resources is required up front so that every later transcode has it; a null argument fails
     * here rather than during a load.
     */
    public BitmapToDrawable(Resources resources) {
        if (resources == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.resources = resources;
    }

    @Override
    public final Resource<BitmapDrawable> transcode(Resource<Bitmap> resource, Options options) {
        Resources resources = this.resources;
        // A null input resource gives null instead of a wrapper around nothing.
        if (resource == null) {
            return null;
        }
        return LazyBitmapDrawableResource.obtain(resources, resource);
    }
}
