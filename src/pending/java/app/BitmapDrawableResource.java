package app;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Adapts a Bitmap handle into one producing BitmapDrawables. Size, release and preparation all go
 * to the wrapped handle.
 */
public final class BitmapDrawableResource implements ResourceHandle, Preparable {
    private final Resources resources;
    private final ResourceHandle<Bitmap> bitmapResource;

    /**
     * Both arguments are required. A null for either throws NullPointerException and no instance
     * is created.
     */
    public BitmapDrawableResource(Resources resources, ResourceHandle<Bitmap> bitmapResource) {
        if (resources == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.resources = resources;
        if (bitmapResource == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.bitmapResource = bitmapResource;
    }

    @Override // app.ResourceHandle
    public final Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override // app.ResourceHandle
    public final int getSize() {
        return this.bitmapResource.getSize();
    }

    @Override // app.ResourceHandle
    public final void release() {
        this.bitmapResource.release();
    }

    @Override // app.Preparable
    public final void prepare() {
        ResourceHandle<Bitmap> bitmapResource = this.bitmapResource;
        // Preparation is forwarded only when the wrapped handle supports it. Otherwise this does
        // nothing.
        if (bitmapResource instanceof Preparable) {
            ((Preparable) bitmapResource).prepare();
        }
    }

    @Override // app.ResourceHandle
    public final Object get() {
        // Builds a new drawable on every call, always from the same wrapped handle.
        return new BitmapDrawable(this.resources, this.bitmapResource.get());
    }
}
