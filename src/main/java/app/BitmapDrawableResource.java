/*
 * Adapts a Glide bitmap resource so that it yields a BitmapDrawable. Size and recycling are
 * delegated to the wrapped bitmap resource, and each get call wraps that resource's bitmap with
 * the stored Resources.
 */
package app;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.Initializable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapDrawableResource implements Resource, Initializable {
    private final Resources resources;
    private final Resource<Bitmap> bitmapResource;

    public BitmapDrawableResource(Resources resources, Resource<Bitmap> bitmapResource) {
        // Both arguments are required; resources is checked first, so when both are null the
        // exception comes from that check.
        if (resources == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.resources = resources;
        if (bitmapResource == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.bitmapResource = bitmapResource;
    }

    @Override // Resource
    public final Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override // Resource
    public final int getSize() {
        return this.bitmapResource.getSize();
    }

    @Override // Resource
    public final void recycle() {
        this.bitmapResource.recycle();
    }

    @Override // Initializable
    public final void initialize() {
        Resource<Bitmap> bitmapResource = this.bitmapResource;
        // Initialization is forwarded only when the wrapped resource supports it; otherwise this
        // call does nothing.
        if (bitmapResource instanceof Initializable) {
            ((Initializable) bitmapResource).initialize();
        }
    }

    @Override // Resource
    public final Object get() {
        // A new BitmapDrawable is built on every call, each around whatever bitmap the wrapped
        // resource returns at that moment.
        return new BitmapDrawable(this.resources, this.bitmapResource.get());
    }
}
