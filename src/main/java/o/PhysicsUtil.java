/*
 * Provides a fixed decay exponent, ln(0.78)/ln(0.9), about 2.358, and a linear density scaling.
 */
package o;

public final class PhysicsUtil {
    private static final float DECAY_FACTOR = ((float) (Math.log(0.78d) / Math.log(0.9d)));

    public static final float getDecayFactor() {
        return DECAY_FACTOR;
    }

    public static final float scale(float density) {
        // A density of 1.0 gives about 51890.
        return density * 386.0878f * 160.0f * 0.84f;
    }
}
