package app;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapImageTarget extends ImageTarget {
    public BitmapImageTarget(ImageView view) {
        super(view);
    }

    /**
     * Assumes the view is an ImageView and obj is a Bitmap; otherwise the cast throws.
     */
    @Override // app.ImageTarget
    protected final void setImage(Object obj) {
        ((ImageView) this.view).setImageBitmap((Bitmap) obj);
    }
}
