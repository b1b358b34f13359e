/*
 * Renders text whose detected tags and caller-supplied spans are drawn in a link color, and routes
 * taps on them. TaggedText builds an AnnotatedString in which each styled range also carries a
 * string annotation, then hands it to ClickableStyledText. ClickableStyledText keeps the latest
 * layout in a MutableState, which ConstructorOffsetCallback reads to turn a tap position into a
 * character offset. That offset comes back to TaggedText, which looks up the annotation under it
 * and either opens the tag's target or reports the span.
 */
package o

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import common.LinkSpannableString

/**
 * Shows [text] with the tags found in it and the given [spans] drawn in [linkColor].
 * A tapped tag opens its target and is reported to [onLinkTap] with the tagged text;
 * a tapped span is reported to [onClick] with its text and start offset.
 */
@Composable
fun TaggedText(
    text: String,
    modifier: Modifier = Modifier,
    linkColor: Color = Color.Highlight,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontSynthesis: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = NoOpConstructorCallback.INSTANCE,
    style: TextStyle = LocalTextStyle.current,
    spans: List<LinkSpan> = emptyList(),
    onClick: ((String, Int) -> Unit)? = null,
    onLinkTap: ((String) -> Unit)? = null
) {
    // Read during composition so the tap handler below can open a tag's target outside of
    // composition.
    val uriOpener = LocalUriHandler.current
    val tags = LinkSpannableString.findLinks(text)
    val stringBuilder = AnnotatedString.Builder()
    // The plain text goes in first, and every style and annotation range below is an offset into
    // this same string.
    stringBuilder.append(text)

    for (tag in tags) {
        val linkStyle = SpanStyle(color = linkColor, fontWeight = FontWeight.Bold)
        stringBuilder.addStyle(linkStyle, tag.start, tag.end)
        // The annotation keeps the target under the "tag" key; a tap opens that value, while
        // onLinkTap gets the displayed text instead.
        stringBuilder.addStringAnnotation("tag", tag.url, tag.start, tag.end)
    }

    // Only spans whose text really stands at their start offset become links
    val annotatedSpans = spans.filter { span ->
        span.start >= 0 &&
            span.start + span.text.length <= text.length &&
            span.text == text.substring(span.start, span.start + span.text.length)
    }
    // Example: for text "hello world", the span ("world", 6) is kept because 6 + 5 = 11 fits and
    // the substring matches, while ("world", 7) is dropped; the bounds are checked before
    // substring, so the filter never throws.
    for (processedSpan in annotatedSpans) {
        val linkStyle = SpanStyle(color = linkColor, fontWeight = FontWeight.Bold)
        val end = processedSpan.start + processedSpan.text.length
        stringBuilder.addStyle(linkStyle, processedSpan.start, end)
        stringBuilder.addStringAnnotation(
            "backstage_link",
            processedSpan.text,
            processedSpan.start,
            processedSpan.start + processedSpan.text.length
        )
    }
    val annotatedText = stringBuilder.toAnnotatedString()

    val onOffsetClick: (Int) -> Unit = { offset ->
        val annotations = annotatedText.getStringAnnotations(0, annotatedText.length)
        val hits = if (annotations != null) {
            // The tap offset is passed as both ends of the range, so only annotations around that
            // single position are candidates, and the item type check makes the casts below hold.
            annotations.filter { it.item is String && rangesIntersect(offset, offset, it.start, it.end) }
        } else {
            emptyList()
        }
        val annotation = hits.firstOrNull()
        if (annotation != null) {
            // Where a tag and a span overlap, only the first hit is acted on; a tap on plain text
            // finds no hit and does nothing.
            val tag = annotation.tag
            if (tag == "tag") {
                uriOpener.openUri(annotation.item as String)
                onLinkTap?.invoke(annotatedText.subSequence(annotation.start, annotation.end).toString())
            } else if (tag == "backstage_link" && onClick != null) {
                onClick(annotation.item as String, annotation.start)
            }
        }
    }

    // Arguments are passed by position and must stay in ClickableStyledText's parameter order.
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
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontSynthesis: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = IgnoreConstructorCallback.INSTANCE,
    style: TextStyle = LocalTextStyle.current,
    onClick: (Int) -> Unit
) {
    // Latest layout, needed to turn a tap position into a character offset
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    // Keyed on onClick, so the detector restarts whenever a different callback instance is passed;
    // layout changes need no restart because the state is read at tap time.
    val tapModifier = Modifier.pointerInput(onClick) {
        detectTapGestures(onTap = ConstructorOffsetCallback(layoutResult, onClick))
    }

    // The layout is stored before the caller's callback runs, so taps map against the most recent
    // layout.
    Text(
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
