package app;

import androidx.compose.ui.layout.Measurable;

/**
 * Adds a numeric scale on top of being Measurable.
 */
public interface ScaleProvider extends Measurable {
    double getScale();
}
