/*
 * Resources wrapper that routes drawable lookups through the shared DrawableResourceManager while
 * its context is still alive, holding that context only weakly so the wrapper does not keep it
 * from being collected.
 */
package o;

import android.content.Context;
import android.content.res.Resources;

public final class ContextDrawableLoader extends DelegatingResources {
    public static boolean enabled = false;
    private final java.lang.ref.WeakReference<Context> contextRef;

    public ContextDrawableLoader(Context context, Resources resources) {
        super(resources);
        this.contextRef = new java.lang.ref.WeakReference<>(context);
    }

    @Override
    public final android.graphics.drawable.Drawable getDrawable(int i) throws Resources.NotFoundException {
        Context context = this.contextRef.get();
        // Once the context has been garbage-collected, lookup falls back to the wrapped base
        // resources.
        return context != null ? DrawableResourceManager.getInstance().loadDrawable(context, this, i) : getBaseDrawable(i);
    }
}
