/*
 * Holds Easing instances that the static initializer builds once. There are two CurveEasing curves
 * with different parameters and the identity easing, which serves as the linear preset. Each
 * accessor returns the same object on every call.
 */
package o;

import androidx.compose.animation.core.Easing;

public final class TimingPresets {
    private static final Easing DECELERATE;
    private static final Easing LINEAR;
    private static final Easing STANDARD;

    static {
        STANDARD = new CurveEasing(0.4f, 0.2f);
        DECELERATE = new CurveEasing(0.0f, 0.2f);
        new CurveEasing(0.4f, 1.0f);
        LINEAR = IdentityInterpolator.INSTANCE;
    }

    public static final Easing standard() {
        return STANDARD;
    }

    public static final Easing decelerate() {
        return DECELERATE;
    }

    public static final Easing linear() {
        return LINEAR;
    }
}
