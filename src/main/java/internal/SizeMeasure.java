package internal;

import android.graphics.RectF;

/**
 * Measures a size from a rectangle (OffsetSizeMeasure adds an offset to another one).
 */
public interface SizeMeasure {
    float measure(RectF rectF);
}
