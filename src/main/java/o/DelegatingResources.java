package o;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Resources that read through to the resources it wraps. */
public class DelegatingResources extends Resources {
    private final Resources base;

    @SuppressWarnings("deprecation")
    public DelegatingResources(Resources base) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        this.base = base;
    }

    /** The drawable as the wrapped resources give it. */
    @SuppressWarnings("deprecation")
    public final Drawable getBaseDrawable(int id) throws NotFoundException {
        return base.getDrawable(id);
    }
}
