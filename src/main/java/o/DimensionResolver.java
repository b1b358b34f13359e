/*
 * Converts a Coil size dimension to an int pixel count, using the pixel value when one is given
 * and otherwise an extreme value picked by the scale mode.
 */
package o;

import coil.size.Dimension;
import kotlin.NoWhenBranchMatchedException;

public final class DimensionResolver {
    public static final int resolveDimension(Dimension dimension, coil.size.Scale scale) {
        int size;
        if (dimension instanceof Dimension.Pixels) {
            size = ((Dimension.Pixels) dimension).px;
        } else {
            // Undefined dimensions resolve to the extreme matching the scale mode
            switch (scale) {
                case FILL:
                    size = Integer.MIN_VALUE;
                    break;
                case FIT:
                    size = Integer.MAX_VALUE;
                    break;
                default:
                    // Reached only for a scale other than FILL or FIT, matching Kotlin's
                    // exhaustive-when failure.
                    throw new NoWhenBranchMatchedException();
            }
        }
        return size;
    }
}
