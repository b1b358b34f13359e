/*
 * Cubic Bezier easing curve that runs from (0,0) to (1,1). Only the two X control values come from
 * the caller, and the Y control values are fixed at 0 and 1. ProtoBufTypeBuilder maps an input x
 * to the curve's y. It first bisects for the curve parameter t whose x is close enough to the
 * input, then evaluates y at that t.
 */
package o;

public final class ParticipantsRemoteDataSource implements native_updateProperties {

    private final float controlPoint1X;
    private final float controlPoint1Y;
    private final float controlPoint2X;
    private final float controlPoint2Y;

    public ParticipantsRemoteDataSource(float controlPoint1X, float controlPoint2X) {
        this.controlPoint1X = controlPoint1X;
        this.controlPoint1Y = 0f;
        this.controlPoint2X = controlPoint2X;
        this.controlPoint2Y = 1f;
    }

    @Override
    public float ProtoBufTypeBuilder(float x) {
        // Inputs at or beyond 0 and 1, and NaN, are returned unchanged without searching.
        if (!(x > 0f && x < 1f)) return x;

        // Binary search for t where bezierX(t) == x
        float lo = 0f, hi = 1f;
        // Each pass halves [lo, hi], and the loop exits only when bezierX(t) lands within 0.001 of
        // x.
        while (true) {
            float t = (lo + hi) / 2f;
            float oneMinusT = 1f - t;
            float tCubed = t * t * t;
            float bx = controlPoint1X * 3f * oneMinusT * oneMinusT * t
                    + controlPoint2X * 3f * oneMinusT * t * t
                    + tCubed;
            // Example with controls 0.25 and 0.75 and x=0.5: the first pass tries t=0.5, which
            // gives bx=0.5 and returns y=0.375+0.125=0.5.
            if (Math.abs(x - bx) < 0.001f) {
                return controlPoint1Y * 3f * oneMinusT * oneMinusT * t
                        + controlPoint2Y * 3f * oneMinusT * t * t
                        + tCubed;
            }
            if (bx < x) lo = t;
            else hi = t;
        }
    }
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ParticipantsRemoteDataSource m
                && this.controlPoint1X == m.controlPoint1X
                && this.controlPoint1Y == m.controlPoint1Y
                && this.controlPoint2X == m.controlPoint2X
                && this.controlPoint2Y == m.controlPoint2Y;
    }

    /**
     * Mixes all four coordinates with the 31 multiplier, following the same fields that equals
     * compares.
     */
    @Override
    public int hashCode() {
        int hash = Float.hashCode(controlPoint1X);
        hash = 31 * hash + Float.hashCode(controlPoint1Y);
        hash = 31 * hash + Float.hashCode(controlPoint2X);
        hash = 31 * hash + Float.hashCode(controlPoint2Y);
        return hash;
    }
}
