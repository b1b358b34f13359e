/*
 * Holds the result of laying out text: the input, the measured MultiParagraph and the final size.
 * Baselines and placeholder rectangles are read once from the MultiParagraph at construction. The
 * overflow flags are recomputed on each read by comparing size with the paragraph's measured
 * dimensions. Equality, hashing and toString cover all six stored values.
 */
package common

class TextLayoutResult constructor(
    val layoutInput: TextLayoutInput,
    val multiParagraph: MultiParagraph,
    val size: IntSize
) {
    val firstBaseline: Float
    val lastBaseline: Float
    val placeholderRects: List<ContentBlock?>

    init {
        // With no lines both baselines are 0f; otherwise the first value comes from the paragraph
        // of the first line.
        firstBaseline = if (multiParagraph.lineMetrics.isEmpty()) 0f
        else multiParagraph.lineMetrics[0].run { paragraph.firstBaseline }
        // Uses the last line's paragraph's last baseline, e.g. 40.
        lastBaseline = if (multiParagraph.lineMetrics.isEmpty()) 0f
        else multiParagraph.lineMetrics.last().let { it.paragraph.lastBaseline }
        placeholderRects = multiParagraph.placeholderRects
    }

    companion object {
        @JvmStatic
        fun lineIndexOf(layoutResult: TextLayoutResult, offset: Int): Int {
            // Delegates to the MultiParagraph with upstream always false.
            return layoutResult.multiParagraph.lineIndexOf(offset, upstream = false)
        }
    }

    /**
     * For example, a height of 100 with content 120 high gives true even when didOverflowHeight is
     * false.
     */
    val isHeightOverflow: Boolean
        get() = multiParagraph.didOverflowHeight || size.height < multiParagraph.height

    /**
     * Width overflow is reported only when the content is wider than the layout.
     */
    val isWidthOverflow: Boolean
        get() = size.width < multiParagraph.width

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextLayoutResult) return false
        if (layoutInput != other.layoutInput) return false
        if (multiParagraph != other.multiParagraph) return false
        if (size != other.size) return false
        if (firstBaseline != other.firstBaseline) return false
        if (lastBaseline != other.lastBaseline) return false
        if (placeholderRects != other.placeholderRects) return false
        return true
    }

    /**
     * Combines the same fields as equals, in the same order, so equal results hash equally.
     */
    override fun hashCode(): Int {
        var result = layoutInput.hashCode()
        result = 31 * result + multiParagraph.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + firstBaseline.hashCode()
        result = 31 * result + lastBaseline.hashCode()
        result = 31 * result + placeholderRects.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextLayoutResult(layoutInput=$layoutInput, multiParagraph=$multiParagraph, size=$size, " +
            "firstBaseline=$firstBaseline, lastBaseline=$lastBaseline, placeholderRects=$placeholderRects)"
    }
}
