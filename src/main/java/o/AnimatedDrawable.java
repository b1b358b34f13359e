package o;

import android.graphics.drawable.Drawable;

/** A drawable drawn at an animation's progress. */
public abstract class AnimatedDrawable extends Drawable {
    public float progress;
}
