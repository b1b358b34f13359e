/*
 * Builds a column layout node and gives it the measure policy, density, layout direction and view
 * configuration read from composition locals. It then draws the entries, sorted by descending
 * votes, in the prefix's palette. Four groups and one reusable node are opened and must close in
 * reverse order. A null or empty list still emits the column, but no cloud.
 */
package app

import androidx.compose.ui.unit.LayoutDirection
import com.prirero.android.ui.livestream.model.WordCloudEntry

class WordCloudScreen22(
    private val words: List<WordCloudEntry>?,
    private val prefix: Prefix,
) : (ContentScope, UiComposer, Int) -> Unit {
    override fun invoke(scope: ContentScope, composer: UiComposer, changed: Int) {
        var words = this.words
        // Column layout whose only child is the sorted word cloud
        composer.startGroup(-483455358)
        val modifier = UiModifier.EMPTY
        val measurePolicy = ColumnPolicies.measurePolicyOf(Arrangements.defaultVertical(), Alignments.start(), composer)
        composer.startGroup(-1323940314)
        val density = composer.consume(Locals.density())
        val direction: LayoutDirection = composer.consume(Locals.layoutDirection())
        val viewConfiguration = composer.consume(Locals.viewConfiguration())
        val factory = UiNode.factory()
        val content = LayoutMaterializer.materializerOf(modifier)
        // Node setup below needs a NodeApplier, and any other applier fails here before a node is
        // started.
        if (composer.applier() !is NodeApplier) {
            error("Invalid applier")
        }
        composer.startReusableNode()
        // A node is created on first composition, and the existing one is reused on recomposition.
        if (composer.isInserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // Node properties are written with reuse switched off, and reuse is restored afterwards.
        composer.disableReusing()
        NodeUpdater.set(composer, measurePolicy, UiNode.setMeasurePolicy())
        NodeUpdater.set(composer, density, UiNode.setDensity())
        NodeUpdater.set(composer, direction, UiNode.setLayoutDirection())
        NodeUpdater.set(composer, viewConfiguration, UiNode.setViewConfiguration())
        composer.enableReusing()
        content(NodeSkipUpdater(composer), composer, 0)
        composer.startGroup(2058660585)

        // Folding empty into null lets a single check skip the cloud in both cases.
        if (words == null || words.isEmpty()) {
            words = null
        }
        composer.startGroup(-2069647149)
        if (words != null) {
            // A missing style or palette falls back to an empty color list.
            val colorList = prefix.wordCloudStyle?.colorList ?: emptyList()
            WordCloudViews.WordCloudView(
                words.sortedWith(WordCloudScreen22Comparator<WordCloudEntry>()),
                colorList,
                composer,
                72,
                0
            )
        }
        composer.endGroup()
        composer.endGroup()
        composer.endNode()
        composer.endGroup()
        composer.endGroup()
    }
}
