package o;

import android.os.Build;
import android.text.TextPaint;

import java.lang.StringBuilder;

/**
 * Verifies whether a character sequence can be rendered using a given {@link TextPaint}.
 * <p>
 * It uses a thread-local {@link StringBuilder} cache to avoid frequent
 * allocations and leverages the {@link PaintGlyphs#hasGlyph(TextPaint, String)} method
 * to test glyph availability.
 * </p>
 * <p>
 * The {@link #hasGlyph(CharSequence, int, int, int)} method determines glyph
 * availability by constructing a {@code String} from a slice of {@code sequence}
 * and calling {@link PaintGlyphs#hasGlyph(TextPaint, String)} on it.
 * </p>
 * <p>
 * <strong>Note:</strong> If the device's SDK version is below 23 and the provided
 * SDK version exceeds the device's current API level, the method returns
 * {@code false} without checking the paint.
 * </p>
 */
final class GlyphChecker implements GlyphSupport.Checker {

	/**
	 * Thread-local {@link StringBuilder} cache used to construct temporary
	 * character sequences efficiently.
	 */
	private static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal<>();

	/**
	 * The {@link TextPaint} used to measure and test glyph coverage.
	 */
	private final TextPaint paint = new TextPaint();

	/**
	 * Constructs a new {@link GlyphChecker} with a default text size of 10.
	 */
	GlyphChecker() {
		paint.setTextSize(10f);
	}

	/**
	 * Determines whether the specified {@code CharSequence} range can be rendered
	 * using this checker's {@link TextPaint}.
	 * <p>
	 * The method builds a {@code String} from the characters in {@code sequence}
	 * between {@code start} (inclusive) and {@code end} (exclusive), then
	 * delegates to {@link PaintGlyphs#hasGlyph(TextPaint, String)}.
	 * </p>
	 *
	 * @param sequence  the {@code CharSequence} containing the characters
	 * @param start     the start index of the subsequence
	 * @param end       the end index (exclusive)
	 * @param sdkInt   the compared SDK version
	 * @return {@code true} if the paint supports the specified sequence;
	 *         {@code false} otherwise
	 */
	@Override
	public final boolean hasGlyph(CharSequence sequence, int start, int end, int sdkInt) {
		// Below API 23, a sequence that needs a newer SDK than the device has counts as
		// unrenderable without asking the paint. From API 23 on, the paint is always queried.
		if (Build.VERSION.SDK_INT < 23 && (sdkInt > Build.VERSION.SDK_INT)) {
			return false;
		}
		// The builder is created lazily, one per thread, so callers on different threads never
		// share a buffer.
		if (builderCache.get() == null) {
			builderCache.set(new StringBuilder());
		}

		StringBuilder stringBuilder = builderCache.get();
		// Clear what the last call on this thread left behind, or its characters would prefix this
		// query.
		stringBuilder.setLength(0);

		// When start equals end, an empty string is tested. end must not exceed the sequence
		// length.
		for (int i = start; i < end; i++) {
			stringBuilder.append(sequence.charAt(i));
		}

		return PaintGlyphs.hasGlyph(paint, stringBuilder.toString());
	}
}
