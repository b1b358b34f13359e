/*
 * Extends Animatable with a callback class whose start and stop hooks do nothing by default, so
 * subclasses override only what they need.
 */
package app;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public interface AnimatedDrawable extends Animatable {

    public static abstract class AnimationCallback {
        public void onDrawableStart(Drawable drawable) {
        }

        public void onDrawableStop(Drawable drawable) {
        }
    }
}
