/*
 * Groups a position with a size; both are package-private fields and start out null.
 */
package o;

import com.pspdfkit.utils.Size;

public final class Placement {
    PositionSpec.Position position;
    Size size;
}
