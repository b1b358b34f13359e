/*
 * Splits an annotated text into paragraph ranges and builds one ParagraphPart per range from the
 * paragraph's substring, its spans, a format merged from the input's and the paragraph's own, and
 * the placeholders inside it re-indexed to paragraph-relative offsets. The combined width and
 * height are the largest of the children's values, computed lazily on first call without
 * synchronization. The whole reports needing an update as soon as any child does.
 */
package common

/**
 * Combines the intrinsics of all paragraphs of an [AnnotatedText].
 */
class CombinedParagraphIntrinsics(
    /**
     * [AnnotatedText] that contains all paragraphs
     */
    private val annotatedText: AnnotatedText,
    paragraphInput: ParsedObject,
    private val placeholders: List<AnnotatedText.Range<Placeholder>>,
    density: Density,
    resolver: FontFamilyResolver.Lookup
) : ParagraphIntrinsics {

    /**
     * One entry per paragraph range of [annotatedText].
     */
    val children: List<ParagraphIntrinsicInfo> =
        LayoutUtils.paragraphRanges(annotatedText, paragraphInput.paragraphFormat)
            .map {
                val paragraphStyle = LayoutUtils.subText(
                    annotatedText,
                    it.start, it.end
                )
                val paragraphSpans = paragraphStyle.spans
                var textStyle = it.item
                val paragraphTTS = textStyle.option
                val rootTTS = paragraphInput.paragraphFormat.option
                // a paragraph without its own option takes the one of the input
                textStyle = if (paragraphTTS != null) {
                    textStyle
                } else {
                    // ParagraphFormat.withFallback supplies the input's option to a paragraph
                    // format that lacks its own.
                    ParagraphFormat.withFallback(textStyle, rootTTS)
                }

                val range = paragraphStyle.text
                val rootTE = paragraphInput.characterFormat
                // The character format comes unchanged from the input, while the paragraph format
                // is the input's merged with this paragraph's.
                val modParagraph = ParsedObject(
                    rootTE,
                    paragraphInput.paragraphFormat.merge(textStyle)
                )

                val part = ParagraphPart(range, modParagraph, paragraphSpans.orEmpty(),
                    placeholders
                        // keep only the placeholders that intersect this paragraph
                        .filter { placeholder ->
                            LayoutUtils.intersects(
                                it.start,
                                it.end, placeholder.start, placeholder.end
                            )
                        }
                        // convert all indices for Placeholder to be relative to the paragraph
                        .map { placeholder ->
                            val start = placeholder.start
                            val end = placeholder.end
                            // A placeholder that passes the intersect filter but reaches past
                            // either edge, such as 18..25 against a paragraph spanning 10..20,
                            // fails this check with an IllegalArgumentException.
                            require(it.start <= start && end <= it.end) {
                                "placeholder can not overlap with paragraph."
                            }
                            // Offsets are shifted by the paragraph start, so a placeholder at
                            // 12..14 in a paragraph starting at 10 becomes 2..4.
                            AnnotatedText.Range(placeholder.item, start - it.start, end - it.start)
                        },
                    resolver,
                    density
                )
                ParagraphIntrinsicInfo(
                    intrinsics = part,
                    startIndex = it.start,
                    endIndex = it.end
                )
            }

    private val maxWidth: Float by lazy(LazyThreadSafetyMode.NONE) {
        // With no children both maxima fall back to 0f.
        children.maxByOrNull { it.intrinsics.width() }?.intrinsics?.width() ?: 0f
    }

    private val maxHeight: Float by lazy(LazyThreadSafetyMode.NONE) {
        children.maxByOrNull { it.intrinsics.height() }?.intrinsics?.height() ?: 0f
    }

    override fun width(): Float = maxWidth

    override fun height(): Float = maxHeight

    /**
     * With no children this is false.
     */
    override fun needsUpdate(): Boolean = children.any { it.intrinsics.needsUpdate() }
}
