/*
 * Read-only query and paint surface over a laid-out block of text. It exposes overall size and
 * baselines, per-line geometry and start or end offsets, and maps between offsets and positions.
 * It also gives bidi and paragraph directions, cursor and bounding boxes, word boundaries and
 * placeholder rectangles.
 */
package o;

import androidx.compose.ui.text.style.ResolvedTextDirection;

import java.util.List;

public interface TextLayoutMetrics {
    float getWidth();

    int getLineForOffset(int offset);

    RangePath getPathForRange(int start, int end);

    float getHeight();

    float getLineLeft(int lineIndex);

    float getHorizontalPosition(int offset, boolean usePrimaryDirection);

    int getOffsetForPosition(long position);

    TouchTarget getCursorRect(int offset);

    /**
     * The two paint methods take the same shadow, style params, draw style and blend mode; they
     * differ only in fill, a long color value here versus a StyleToken with an alpha below.
     */
    void paintWithColor(AnimationRenderer renderer, long color, Shadow shadow, TextStyleParams styleParams, DrawStyle drawStyle, int blendMode);

    boolean getDidExceedMaxLines();

    float getFirstBaseline();

    int getLineEnd(int lineIndex, boolean visibleEnd);

    ResolvedTextDirection getParagraphDirection(int offset);

    float getLastBaseline();

    float getLineRight(int lineIndex);

    int getLineCount();

    int getLineForVerticalPosition(float vertical);

    TouchTarget getBoundingBox(int offset);

    void paintWithStyle(AnimationRenderer renderer, StyleToken styleToken, float alpha, Shadow shadow, TextStyleParams styleParams, DrawStyle drawStyle, int blendMode);

    float getMaxIntrinsicWidth();

    float getLineTop(int lineIndex);

    ResolvedTextDirection getBidiRunDirection(int offset);

    float getLineBottom(int lineIndex);

    List<TouchTarget> getPlaceholderRects();

    int getLineStart(int lineIndex);

    long getWordBoundary(int offset);
}
