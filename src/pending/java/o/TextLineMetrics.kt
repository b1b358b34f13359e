/*
 * Computes extra vertical padding for Android text layouts. It finds the largest negative top and
 * bottom offsets among LineSpanMetrics spans, and how far the first and last lines' glyph bounds
 * overflow ascent and descent. It also measures the metrics of an empty trailing line through a
 * throwaway one-character layout. Results are (top, bottom) Pairs, and both-zero results return
 * the shared emptyMetrics pair. getLineSpans supplies the span array that the margin and
 * empty-line functions read, and getTextDirection turns an integer id into the heuristic a layout
 * needs.
 */
package o

import android.graphics.Paint
import android.text.BoringLayout
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import kotlin.math.abs
import kotlin.math.max

internal val directionHelper = DirectionHelper()

/**
 * Returned in place of a new Pair whenever both computed values are zero.
 */
private val emptyMetrics = Pair(0, 0)

/**
 * True when the layout replaced at least one character of this line with an ellipsis.
 */
internal fun hasEllipsis(layout: Layout, line: Int): Boolean {
    return layout.getEllipsisCount(line) > 0
}

internal fun getLineSpans(value: TextLayoutInfo): Array<LineSpanMetrics> {
    val text = value.layout.text
    // Only Spanned text can carry spans, so plain text yields an empty array.
    if (text !is Spanned) {
        return arrayOf()
    }

    val spans: Array<LineSpanMetrics> = text.getSpans(0, text.length, LineSpanMetrics::class.java)
    return if (spans.isEmpty()) arrayOf() else spans
}

/**
 * Only negative offsets count, by magnitude: tops -3, -7, 2 and bottoms 4, -2 give (7, 2).
 */
internal fun maxNegativeSpanMargins(spans: Array<LineSpanMetrics>): Pair<Int, Int> {
    var maxTopMargin = 0
    var maxBottomMargin = 0

    for (span in spans) {
        if (span.topOffset < 0) {
            maxTopMargin = max(maxTopMargin, abs(span.topOffset))
        }

        if (span.bottomOffset < 0) {
            maxBottomMargin = max(maxBottomMargin, abs(span.bottomOffset))
        }
    }

    return if (maxTopMargin == 0 && maxBottomMargin == 0) emptyMetrics else Pair(
        maxTopMargin,
        maxBottomMargin
    )
}

internal fun computeEdgeMetrics(value: TextLayoutInfo): Pair<Int, Int> {
    // No extra padding when it is already included or the layout opts out of it
    if (
        value.includePadding ||
        if (value.isBoringLayout) BoringLayoutChecker.isExcludedFromPadding(value.layout as BoringLayout) else LayoutFactory.isPaddingDisabled(
            value.layout as StaticLayout,
            value.fallbackLineSpacing
        )
    ) {
        // The caller's layout already accounts for padding, so nothing extra is added.
        return Pair(0, 0)
    }

    val paint = value.layout.paint
    val text = value.layout.text

    // Ascent is negative, above the baseline.
    val firstLineMetrics = value.layout.getLineAscent(0)

    val firstLineTextBounds = TextBoundsCalculator.getTextBounds(
        paint,
        text,
        value.layout.getLineStart(0),
        value.layout.getLineEnd(0)
    )

    // With bounds top -30 against ascent -25, glyphs rise 5 pixels above the ascent, so the top
    // pad is 5.
    val topPaddingFont = if (firstLineTextBounds.top < firstLineMetrics) {
        // Text reaching above the ascent: pad by the overflow
        firstLineMetrics - firstLineTextBounds.top
    } else {
        // Otherwise use topPadding
        value.layout.topPadding
    }

    // A single-line layout reuses the first line's bounds instead of measuring again.
    val lastLineTextBounds =
        if (value.lineCount != 1) TextBoundsCalculator.getTextBounds(
            paint,
            text,
            value.layout.getLineStart(value.lineCount - 1),
            value.layout.getLineEnd(value.lineCount - 1)
        ) else firstLineTextBounds

    // Descent is positive, below the baseline.
    val lastLineMetrics = value.layout.getLineDescent(value.lineCount - 1)

    // With bounds bottom 12 against descent 9, the bottom pad is 3.
    val bottomPaddingFont = if (lastLineTextBounds.bottom > lastLineMetrics) {
        // Text reaching below the descent: pad by the overflow
        lastLineTextBounds.bottom - lastLineMetrics
    } else {
        // Otherwise use bottomPadding
        value.layout.bottomPadding
    }

    return if (topPaddingFont == 0 && bottomPaddingFont == 0) emptyMetrics else Pair(
        topPaddingFont,
        bottomPaddingFont
    )
}

internal fun computeEmptyLineMetrics(
    value: TextLayoutInfo,
    measureTextPaint: TextPaint,
    textDir: TextDirectionHeuristic,
    spans: Array<LineSpanMetrics>,
): Pair<Paint.FontMetricsInt?, Int> {
    val lastLine = value.lineCount - 1
    val lastLineStart = value.layout.getLineStart(lastLine)
    val lastLineEnd = value.layout.getLineEnd(lastLine)
    // An empty last line, as after a trailing newline, has no glyphs to measure, so this path runs
    // only when spans exist to copy from.
    return if (lastLineStart == lastLineEnd && spans.isNotEmpty()) {
        // Measure a zero-width space to get the metrics of the empty last line
        val spannableString = SpannableString("\u200B")
        val firstSpan = spans.first()
        val atTopOfParagraph =
            if (lastLine != 0 && firstSpan.trimBottom) false else firstSpan.trimBottom
        spannableString.setSpan(
            LineSpanMetrics(
                firstSpan.lineHeight,
                0,
                spannableString.length,
                atTopOfParagraph,
                firstSpan.trimBottom,
                firstSpan.ratio
            ),
            0,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Built with the original layout's padding and fallback-spacing settings, so its line
        // metrics match the caller's layout.
        val layout = LayoutFactory.createLayout(
            spannableString,
            spannableString.length,
            measureTextPaint,
            textDir,
            value.includePadding,
            value.fallbackLineSpacing
        )

        val fmi = Paint.FontMetricsInt()
        fmi.ascent = layout.getLineAscent(0)
        fmi.descent = layout.getLineDescent(0)
        fmi.top = layout.getLineTop(0)
        fmi.bottom = layout.getLineBottom(0)

        // If the last line's bottom is 120, its top is 100 and lineOffset is 4, heightDiff is 16;
        // with fmi.bottom at 20, bottomSpacing is 4.
        val heightDiff =
            (value.getLineBottom(lastLine) - (value.layout.getLineTop(lastLine) + if (lastLine == 0) 0f else value.lineOffset)).toInt()
        val bottomSpacing = fmi.bottom - heightDiff

        Pair(fmi, bottomSpacing)
    } else {
        // No FontMetricsInt when the last line has text or there are no spans.
        Pair(null, 0)
    }
}

internal fun getTextDirection(id: Int): TextDirectionHeuristic {
    // Any id outside 0 to 5, including negatives, falls back to FIRSTSTRONG_LTR, the same result
    // as id 2.
    return when (id) {
        0 -> TextDirectionHeuristics.LTR
        1 -> TextDirectionHeuristics.RTL
        2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
        3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
        4 -> TextDirectionHeuristics.ANYRTL_LTR
        5 -> TextDirectionHeuristics.LOCALE
        else -> TextDirectionHeuristics.FIRSTSTRONG_LTR
    }
}
