/*
 * Adds a layout direction to the Compose Density conversions.
 */
package o;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutDirectionProvider extends Density {
    LayoutDirection getLayoutDirection();
}
