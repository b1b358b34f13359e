/*
 * An Easing that returns its input unchanged and is shared through the single INSTANCE.
 */
package o;

import androidx.compose.animation.core.Easing;

final class IdentityInterpolator implements Easing {
    public static final IdentityInterpolator INSTANCE = new IdentityInterpolator();

    @Override
    public final float transform(float f) {
        return f;
    }
}
