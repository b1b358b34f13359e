/*
 * Immutable chromaticity pair (x, y) that converts to XYZ, with value-based equality and hashing.
 */
package o;

public final class WhitePoint {
    final float x;
    final float y;

    public WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    // Chromaticity converted to XYZ with Y normalized to 1.
    public final float[] toXYZ() {
        float x = this.x;
        float y = this.y;
        // Each component is divided by y, so for x=0.25, y=0.5 the result is [0.5, 1, 0.5]; a y of
        // zero yields Infinity or NaN.
        return new float[]{x / y, 1.0F, (1.0F - x - y) / y};
    }

    @Override
    public final String toString() {
        return "WhitePoint(x=" + this.x + ", y=" + this.y + ')';
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.x) * 31 + Float.hashCode(this.y);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof WhitePoint)) {
            return false;
        } else {
            WhitePoint point = (WhitePoint)other;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches Float.hashCode.
            return Float.compare(this.x, point.x) != 0?false:Float.compare(this.y, point.y) == 0;
        }
    }
}
