package o;

import android.graphics.drawable.Drawable;

final class DrawableResource extends com.bumptech.glide.load.resource.drawable.DrawableResource<Drawable> {

    /**
     * Creates a new {@link DrawableResource} wrapping the given {@link Drawable}.
     *
     * @param drawable The Drawable to wrap.
     */
    DrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final Class<Drawable> getResourceClass() {
        // Reports the drawable's runtime class, not Drawable itself.
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public final int getSize() {
        // 4 bytes per pixel.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public final void recycle() {
        // Do nothing.
    }
}
