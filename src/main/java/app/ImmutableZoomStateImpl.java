/*
 * Holds one camera zoom state as four floats that are set once in the constructor and never
 * change. The getters, toString, equals and hashCode all read these fields directly.
 */
package app;

import androidx.camera.core.internal.ImmutableZoomState;

final class ImmutableZoomStateImpl extends ImmutableZoomState {
    private final float zoomRatio;
    private final float maxZoomRatio;
    private final float minZoomRatio;
    private final float linearZoom;

    @Override // androidx.camera.core.internal.ImmutableZoomState
    public final float getZoomRatio() {
        return this.zoomRatio;
    }

    @Override // androidx.camera.core.internal.ImmutableZoomState
    public final float getMaxZoomRatio() {
        return this.maxZoomRatio;
    }

    @Override // androidx.camera.core.internal.ImmutableZoomState
    public final float getMinZoomRatio() {
        return this.minZoomRatio;
    }

    @Override // androidx.camera.core.internal.ImmutableZoomState
    public final float getLinearZoom() {
        return this.linearZoom;
    }

    /**
     * The parameter order is zoom ratio, maximum, minimum, then linear zoom, so the maximum comes
     * before the minimum; swapping the two middle arguments would still compile.
     */
    ImmutableZoomStateImpl(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ImmutableZoomState{zoomRatio=");
        sb.append(this.zoomRatio);
        sb.append(", maxZoomRatio=");
        sb.append(this.maxZoomRatio);
        sb.append(", minZoomRatio=");
        sb.append(this.minZoomRatio);
        sb.append(", linearZoom=");
        sb.append(this.linearZoom);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Any ImmutableZoomState can compare equal to this one, because the other side is read through
     * its getters. Comparing floatToIntBits values makes NaN equal to NaN and keeps 0.0 apart from
     * -0.0, unlike the == operator on floats.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ImmutableZoomState) {
            ImmutableZoomState other = (ImmutableZoomState) obj;
            return Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(other.getZoomRatio()) && Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(other.getMaxZoomRatio()) && Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(other.getMinZoomRatio()) && Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(other.getLinearZoom());
        }
        return false;
    }

    public final int hashCode() {
        // The bits of each field are folded in the same order that equals compares them, with an
        // XOR then a multiply by 1000003 at each step. Both methods use floatToIntBits, so two
        // states that are equal here also get the same hash.
        return ((((((Float.floatToIntBits(this.zoomRatio) ^ 1000003) * 1000003) ^ Float.floatToIntBits(this.maxZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.minZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.linearZoom);
    }
}
