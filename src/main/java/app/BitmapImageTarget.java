/*
 * Shows a loaded Glide resource in an ImageView as a Bitmap.
 */
package app;

import com.bumptech.glide.request.target.ImageViewTarget;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapImageTarget extends ImageViewTarget {
    public BitmapImageTarget(ImageView view) {
        super(view);
    }

    /**
     * Any resource that is not a Bitmap fails the cast here.
     */
    @Override // ImageViewTarget
    protected final void setResource(Object obj) {
        ((ImageView) this.view).setImageBitmap((Bitmap) obj);
    }
}
