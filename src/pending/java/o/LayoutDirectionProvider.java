package o;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Adds a Compose layout direction to the DensityProvider contract.
 */
public interface LayoutDirectionProvider extends DensityProvider {
    LayoutDirection getLayoutDirection();
}
