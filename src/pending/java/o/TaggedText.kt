package o

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Shows [text] with the tags found in it and the given [spans] drawn in [linkColor].
 * A tapped tag opens its target and is reported to [onLinkTap] with the tagged text;
 * a tapped span is reported to [onClick] with its text and start offset.
 */
@Composable
fun TaggedText(
    text: String,
    modifier: Modifier2 = Modifier2,
    linkColor: Color = Color.Highlight,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: TypefaceStyle? = null,
    fontSynthesis: FontRequest? = null,
    fontFamily: FontFamilyResolver? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextStyleParams? = null,
    textAlign: TextAlignment? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayout) -> Unit = NoOpConstructorCallback.INSTANCE,
    style: ParagraphInput = LocalParagraphStyle.current,
    spans: List<LinkSpan> = emptyList(),
    onClick: ((String, Int) -> Unit)? = null,
    onLinkTap: ((String) -> Unit)? = null
) {
    // Read here because composition locals can't be read inside the tap handler, which runs
    // outside composition.
    val uriOpener = LocalUriOpener.current
    val tags = TagParser.findTags(text)
    val stringBuilder = AnnotatedText.Builder()
    stringBuilder.text.append(text)

    for (tag in tags) {
        val linkStyle = TextSpanStyle(color = linkColor, fontWeight = FontRequest.Emphasized)
        stringBuilder.spanStyles.add(AnnotatedText.Builder.MutableRange(linkStyle, tag.start, tag.end))
        // The annotation carries the target to open, while the styled range covers the visible tag
        // text.
        stringBuilder.addStringAnnotation("tag", tag.target, tag.start, tag.end)
    }

    // Only spans whose text really stands at their start offset become links
    val annotatedSpans = spans.filter { span ->
        span.start >= 0 &&
            span.start + span.text.length <= text.length &&
            span.text == text.substring(span.start, span.start + span.text.length)
    }
    for (processedSpan in annotatedSpans) {
        val linkStyle = TextSpanStyle(color = linkColor, fontWeight = FontRequest.Emphasized)
        // End is exclusive. For example, "world" at start 6 in "hello world" gives 6..11, but at
        // start 5 it would have been filtered out.
        val end = processedSpan.start + processedSpan.text.length
        stringBuilder.spanStyles.add(AnnotatedText.Builder.MutableRange(linkStyle, processedSpan.start, end))
        // The item is the span's own text, so taps report exactly what the caller passed in.
        stringBuilder.addStringAnnotation(
            "backstage_link",
            processedSpan.text,
            processedSpan.start,
            processedSpan.start + processedSpan.text.length
        )
    }
    val annotatedText = stringBuilder.toAnnotatedString()

    val onOffsetClick: (Int) -> Unit = { offset ->
        val annotations = annotatedText.annotations
        val hits = if (annotations != null) {
            // Only string annotations count, and the tap offset is tested as an empty range
            // against each one.
            annotations.filter { it.item is String && rangesIntersect(offset, offset, it.start, it.end) }
        } else {
            emptyList()
        }
        val annotation = hits.firstOrNull()
        if (annotation != null) {
            // Only the first hit is handled, so where tags and spans overlap, a tap triggers one
            // action.
            val tag = annotation.tag
            if (tag == "tag") {
                // The target opens before onLinkTap runs, so if opening throws, the callback is
                // skipped.
                uriOpener.openUri(annotation.item as String)
                // onLinkTap gets the visible tagged text, not the target that was opened.
                onLinkTap?.invoke(annotatedText.subSequence(annotation.start, annotation.end).toString())
            } else if (tag == "backstage_link" && onClick != null) {
                onClick(annotation.item as String, annotation.start)
            }
        }
    }

    ClickableStyledText(
        annotatedText,
        modifier,
        color,
        fontSize,
        fontStyle,
        fontSynthesis,
        fontFamily,
        letterSpacing,
        textDecoration,
        textAlign,
        lineHeight,
        overflow,
        softWrap,
        maxLines,
        onTextLayout,
        style,
        onOffsetClick
    )
}

/**
 * Shows [text] and reports the character offset of every tap to [onClick].
 */
@Composable
fun ClickableStyledText(
    text: AnnotatedText,
    modifier: Modifier2 = Modifier2,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: TypefaceStyle? = null,
    fontSynthesis: FontRequest? = null,
    fontFamily: FontFamilyResolver? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextStyleParams? = null,
    textAlign: TextAlignment? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayout) -> Unit = IgnoreConstructorCallback.INSTANCE,
    style: ParagraphInput = LocalParagraphStyle.current,
    onClick: (Int) -> Unit
) {
    // Latest layout, needed to turn a tap position into a character offset
    val layoutResult = remember { mutableStateOf<TextLayout?>(null) }

    // Keyed on onClick, so a new callback restarts tap detection, and the layout is read at tap
    // time.
    val tapModifier = Modifier2.pointerInput(onClick) {
        detectTaps(ConstructorOffsetCallback(layoutResult, onClick))
    }

    StyledText(
        text,
        modifier.then(tapModifier),
        color,
        fontSize,
        fontStyle,
        fontSynthesis,
        fontFamily,
        letterSpacing,
        textDecoration,
        textAlign,
        lineHeight,
        overflow,
        softWrap,
        maxLines,
        onTextLayout = { layout ->
            layoutResult.value = layout
            onTextLayout(layout)
        },
        style = style
    )
}
