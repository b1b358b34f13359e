/*
 * Adds progress-bar range semantics to a modifier, either as a determinate fraction or as an
 * indeterminate range.
 */
package common

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.ProgressBarRangeInfo as RangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as PropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics

fun Modifier.withClampedFraction(fraction: Float): Modifier {
    val range = 0f..1f
    // mergeDescendants makes child semantics report as part of this node.
    return semantics(mergeDescendants = true) {
        // Clamped with zero steps: 1.4f reports as 1f, and -0.2f as 0f.
        progressBarRangeInfo = RangeInfo(fraction.coerceIn(range), range, 0)
    }
}

// Sets a range info that carries no current value.
val indeterminateRange: PropertyReceiver.() -> Unit = {
    progressBarRangeInfo = RangeInfo.Indeterminate
}
