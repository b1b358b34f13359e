/*
 * Converts a camera MeteringPoint into a PointF, mirroring x only when the rotation is 1 and the
 * quirk set holds AfRegionFlipHorizontallyQuirk.
 */
package o;

import android.graphics.PointF;
import androidx.camera.camera2.internal.compat.quirk.AfRegionFlipHorizontallyQuirk;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.impl.Quirks;

public class PointTransformer {
    /**
     * Quirk set checked on each adjustPoint call, supplied once by the constructor.
     */
    private final Quirks host;

    public PointTransformer(Quirks host) {
        this.host = host;
    }

    public PointF adjustPoint(MeteringPoint pointSource, int screenRotation) {
        // At rotation 1 with AfRegionFlipHorizontallyQuirk, x is mirrored: 0.25 becomes 0.75, y unchanged.
        if(screenRotation == 1 && this.host.contains(AfRegionFlipHorizontallyQuirk.class)) {
            return new PointF(1.0F - pointSource.getX(), pointSource.getY());
        } else {
            // Every other rotation, or a missing quirk, passes both coordinates through unchanged
            // in a fresh PointF.
            float x = pointSource.getX();
            float y = pointSource.getY();
            return new PointF(x, y);
        }
    }
}
