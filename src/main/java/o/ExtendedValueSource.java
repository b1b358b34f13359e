/*
 * Marker interface adding nothing to Compose's LayoutCoordinates contract.
 */
package o;

import androidx.compose.ui.layout.LayoutCoordinates;

public interface ExtendedValueSource extends LayoutCoordinates {
}
