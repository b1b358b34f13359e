/*
 * Exposes layout coordinates, a layout direction and a reversed flag.
 */
package o;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutState {
    boolean isReversed();

    LayoutCoordinates getSource();

    LayoutDirection getDirection();
}
