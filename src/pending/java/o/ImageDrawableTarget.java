package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageDrawableTarget extends ImageViewTargetBase {
    public ImageDrawableTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Object resource) {
        // Throws ClassCastException unless the resource is a Drawable. Subclasses can override
        // setDrawable.
        this.setDrawable((Drawable)resource);
    }

    protected void setDrawable(Drawable drawable) {
        ((ImageView)this.view).setImageDrawable(drawable);
    }
}
