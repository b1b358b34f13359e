/*
 * Glide target that shows each loaded resource on the wrapped ImageView as a Drawable.
 */
package o;

import com.bumptech.glide.request.target.ImageViewTarget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageDrawableTarget extends ImageViewTarget {
    public ImageDrawableTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Object resource) {
        // Throws ClassCastException if Glide delivers anything that is not a Drawable.
        this.setDrawable((Drawable)resource);
    }

    public void setDrawable(Drawable drawable) {
        ((ImageView)this.view).setImageDrawable(drawable);
    }
}
