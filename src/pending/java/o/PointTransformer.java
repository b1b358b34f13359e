package o;

import android.graphics.PointF;

public class PointTransformer {
    private final PluginHost host;

    public PointTransformer(PluginHost host) {
        this.host = host;
    }

    public PointF adjustPoint(PointSource pointSource, int screenRotation) {
        // At rotation 1 with FlipPlugin, x is mirrored: 0.25 becomes 0.75, y unchanged.
        if(screenRotation == 1 && this.host.hasPlugin(FlipPlugin.class)) {
            return new PointF(1.0F - pointSource.getX(), pointSource.getY());
        } else {
            float x = pointSource.getX();
            float y = pointSource.getY();
            // A new PointF is returned on both paths.
            return new PointF(x, y);
        }
    }
}
