/*
 * Loads a drawable by id from the resources that a DelegatingResources wraps, through one shared
 * instance.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads drawables for the app's resources. */
public final class DrawableResourceManager {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final DrawableResourceManager INSTANCE = new DrawableResourceManager();

    private DrawableResourceManager() {
    }

    public static DrawableResourceManager getInstance() {
        return INSTANCE;
    }

    public Drawable loadDrawable(Context context, DelegatingResources resources, int id) {
        // Throws NotFoundException when the id names no drawable.
        return resources.getBaseDrawable(id);
    }
}
