/*
 * Computes an int for an AlignmentLine. placeholder returns null unless an implementer overrides
 * it.
 */
package o;

import androidx.compose.ui.layout.AlignmentLine;

public interface ResultCalculator {

    int calculate(AlignmentLine alignmentLine);

    default Object placeholder() {
        return null;
    }
}
