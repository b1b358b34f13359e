/*
 * Supplies horizontal row measure policies with wrap cross-axis sizing. The default arrangement
 * combined with CenterVertically reuses one precomputed policy. Any other pair builds a policy
 * that is remembered per composition and keyed on both arguments.
 */
package o

import androidx.compose.foundation.layout.LayoutOrientation
import androidx.compose.foundation.layout.SizeMode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object RowPolicies {
    @JvmStatic
    @Composable
    fun rowPolicy(
        arrangement: SpacingProvider.Arrangement,
        properties: Alignment.Vertical,
    ): Composition =
        if (arrangement == SpacingProvider.defaultArrangement && properties == Alignment.CenterVertically) {
            // The shared instance avoids allocating a policy on each call for the default pair.
            policy
        } else {
            // Because remember is keyed on arrangement and properties, a change to either rebuilds
            // the policy, while equal values reuse the cached one.
            remember(arrangement, properties) {
                RowColumnPolicies.createPolicy(
                    LayoutOrientation.Horizontal,
                    { totalSize, sizes, layoutDirection, scope, outPositions ->
                        arrangement.place(scope, totalSize, sizes, layoutDirection, outPositions)
                    },
                    arrangement.spacing,
                    SizeMode.Wrap,
                    Alignments.vertical(properties)
                )
            }
        }

    /**
     * Built once when the object is initialized, with the same settings the remember branch would
     * use for the default pair.
     */
    private val policy: Composition = RowColumnPolicies.createPolicy(
        LayoutOrientation.Horizontal,
        arrangement = { totalSize, sizes, layoutDirection, scope, outPositions ->
            SpacingProvider.defaultArrangement.place(scope, totalSize, sizes, layoutDirection, outPositions)
        },
        arrangementSpacing = SpacingProvider.defaultArrangement.spacing,
        crossAxisSize = SizeMode.Wrap,
        crossAxisAlignment = Alignments.vertical(Alignment.CenterVertically),
    )
}
