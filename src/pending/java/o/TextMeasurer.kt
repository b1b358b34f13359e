/*
 * Lays out annotated text into paragraph entries and reuses earlier results from a paragraph
 * cache. layout fills its defaults from the constructor's font resolver, density and direction.
 * layoutInternal then bundles every argument into a TextLayoutInput, which serves as the cache
 * key. On a hit, only the size is recomputed against the current constraints. On a miss,
 * layoutInput measures intrinsics, chooses the width and line limit, and the result is stored.
 */
package o

import androidx.compose.ui.unit.LayoutDirection

class TextMeasurer(
    private val fontFamilyResolver: FontFamily.Resolver,
    private val density: Density,
    private val layoutDirection: LayoutDirection,
    private val cacheSize: Int
) {
    /**
     * Built once from cacheSize; layoutInternal checks it for null before both the read and the
     * write.
     */
    private val cache: ParagraphCache? = ParagraphCache(cacheSize)

    fun layout(
        text: AnnotatedText,
        style: ParagraphInput = ParagraphInput.defaultInput(),
        overflow: Int = LayoutDefaults.defaultOverflow(),
        softWrap: Boolean = true,
        maxLines: Int = Integer.MAX_VALUE,
        placeholders: List<AnnotatedText.Range<Placeholder>> = emptyList(),
        constraints: Long = createConstraints(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE),
        layoutDirection: LayoutDirection = this.layoutDirection,
        density: Density = this.density,
        fontFamilyResolver: FontFamily.Resolver = this.fontFamilyResolver,
        skipCache: Boolean = false
    ): ParagraphEntry {
        return layoutInternal(
            text = text,
            style = style,
            maxLines = maxLines,
            softWrap = softWrap,
            overflow = overflow,
            density = density,
            layoutDirection = layoutDirection,
            fontFamilyResolver = fontFamilyResolver,
            placeholders = placeholders,
            constraints = constraints,
            skipCache = skipCache
        )
    }

    /**
     * Plain-string shortcut: wraps the text in AnnotatedText, keeps soft wrap on with no line
     * limit, and takes the remaining settings from layout's defaults.
     */
    fun layoutText(text: String, style: ParagraphInput, overflow: Int): ParagraphEntry =
        layout(
            text = AnnotatedText(text),
            style = style,
            overflow = overflow,
            softWrap = true,
            maxLines = Integer.MAX_VALUE
        )

    private fun layoutInternal(
        text: AnnotatedText,
        style: ParagraphInput,
        maxLines: Int,
        softWrap: Boolean,
        overflow: Int,
        density: Density,
        layoutDirection: LayoutDirection,
        fontFamilyResolver: FontFamily.Resolver,
        placeholders: List<AnnotatedText.Range<Placeholder>>,
        constraints: Long,
        skipCache: Boolean
    ): ParagraphEntry {
        val input = TextLayoutInput(
            text = text,
            style = style,
            placeholders = placeholders,
            maxLines = maxLines,
            softWrap = softWrap,
            overflow = overflow,
            density = density,
            layoutDirection = layoutDirection,
            fontFamilyResolver = fontFamilyResolver,
            constraints = constraints
        )
        val cache = cache
        // skipCache bypasses only this lookup; the freshly computed entry is still written to the
        // cache below.
        val entry = if (!skipCache && cache != null) cache.get(input) else null
        if (entry != null) {
            // The fractional layout size is rounded up, so 120.3 by 18.0 becomes 121 by 18, then
            // packed and clamped to the caller's constraints.
            val widthPx = Math.ceil(entry.layout.width.toDouble()).toFloat().toInt()
            val heightPx = Math.ceil(entry.layout.height.toDouble()).toFloat().toInt()
            // Width goes into the high 32 bits, height into the low 32 bits
            val size = constrainToSize(
                constraints,
                IntSize.pack(
                    heightPx.toLong() and 0xFFFFFFFFL or (widthPx.toLong() shl 32)
                )
            )
            // A hit keeps the cached layout but pairs it with the current input and the newly
            // constrained size.
            return ParagraphEntry(input, entry.layout, size)
        }
        val freshEntry = layoutInput(input)
        if (cache != null) {
            // The entry is stored through the cache's map with the input wrapped in
            // ParagraphCacheKey, while lookups go through cache.get with the bare input.
            cache.map.put(ParagraphCacheKey(input), freshEntry)
        }
        return freshEntry
    }

    companion object {
        fun layoutInput(t: TextLayoutInput): ParagraphEntry {
            val annotatedString = t.text
            // The style is resolved against the input's layout direction before any intrinsics are
            // measured.
            val style = TextStyleResolver.resolve(
                style = t.style,
                layoutDirection = t.layoutDirection
            )
            val _placeholders = t.placeholders
            val density = t.density
            val fontFamilyResolver = t.fontFamilyResolver
            val paragraphIntrinsics = ParagraphIntrinsics(
                text = annotatedString,
                style = style,
                placeholders = _placeholders,
                density = density,
                resolveFontFamily = fontFamilyResolver
            )
            val constraints = t.constraints
            val minWidth = minWidthOf(constraints)
            // Width is unbounded when soft wrap is off and the overflow does not match the
            // single-line limit according to LayoutDefaults.matchesMaxLines. Otherwise the
            // constraint's max width is used if it is bounded, and unbounded if it is not.
            val maxWidth = 
                if (!t.softWrap && 
                     !LayoutDefaults.matchesMaxLines(t.overflow, LayoutDefaults.singleLineLimit())) {
                    Integer.MAX_VALUE
                } else {
                    if (hasBoundedMaxWidth(t.constraints)) {
                        maxWidthOf(t.constraints)
                    } else {
                        Integer.MAX_VALUE
                    }
                }
            val isSingleLine = LayoutDefaults.matchesMaxLines(t.overflow, LayoutDefaults.singleLineLimit())
            // The line count is forced to 1 only when soft wrap is off and that single-line match
            // holds; every other case keeps t.maxLines.
            val maxLines = if (!t.softWrap) {
                if (isSingleLine) {
                    1
                } else {
                    t.maxLines
                }
            } else {
                t.maxLines
            }
            // When the bounds differ, the rounded-up max intrinsic width is clamped into them.
            // With min 0 and max 200, an intrinsic width of 150.2 gives 151 and 250 gives 200.
            // Equal bounds are used directly.
            val layoutMaxWidth =
                if (minWidth != maxWidth) {
                    Math.ceil(
                        paragraphIntrinsics.maxIntrinsicWidth.value.toDouble()
                    ).toFloat().toInt().coerceIn(minWidth, maxWidth)
                } else {
                    maxWidth
                }
            // Minimum width and height drop to 0 here, and the final size is clamped against the
            // original constraints below.
            val updatedConstraints = createConstraints(
                0,
                layoutMaxWidth,
                0,
                maxHeightOf(t.constraints)
            )
            val result = TextLayoutResult(
                paragraphIntrinsics,
                updatedConstraints,
                maxLines,
                isSingleLine
            )
            // Uses the same round-up and packing as the cache-hit path, so hits and misses report
            // their sizes the same way.
            val widthPx = Math.ceil(result.width.toDouble()).toFloat().toInt()
            val heightPx = Math.ceil(result.height.toDouble()).toFloat().toInt()
            val constrained = constrainToSize(
                t.constraints,
                IntSize.pack(
                    heightPx.toLong() and 0xFFFFFFFFL or (widthPx.toLong() shl 32)
                )
            )
            return ParagraphEntry(t, result, constrained)
        }
    }
}
