/*
 * Draws a rounded corner for a Material shape: the path starts at (0, xPos*margin) and traces a
 * quarter-circle of radius xPos*margin up to the top edge.
 */
package o;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class ArcDrawingHandler extends CornerTreatment {
    float lastValue = -1.0f;

    @Override
    public final void getCornerPath(ShapePath path, float value, float xPos, float margin) {
        path.reset(0.0f, xPos * margin, 180.0f, 90.0f);
        path.addArc(0.0f, 0.0f, (xPos * 2.0f) * margin, (xPos * 2.0f) * margin, 180.0f, 90.0f);
    }
}
