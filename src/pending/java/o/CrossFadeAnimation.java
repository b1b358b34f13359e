/*
 * Draws a cross-fade between two pieces of content, timed by the uptime clock from the first draw.
 * Each unfinished onDraw turns elapsed time into a fraction of durationMillis and draws the
 * outgoing then the incoming content. Their alphas come from that fraction and from the overall
 * alpha set through applyAlpha. It then bumps a frame counter to request another frame. Once the
 * fraction reaches 1 only the incoming content is drawn, and the outgoing one is dropped. Both
 * layers are scaled by the given scale mode and centred.
 */
package o;

import android.os.SystemClock;

import kotlin.ranges.RangesKt;

public final class CrossFadeAnimation extends DrawingContent {
    /**
     * Set once the elapsed fraction reaches 1 and never reset, since onDraw returns early
     * afterwards, so the fade plays once.
     */
    private boolean finished;
    private DrawingContent from;
    private final DrawingContent to;
    private final ScaleMode interpolator;
    private final int durationMillis;
    private final boolean reversed;
    private final boolean keepSingleSide;
    private final WritableValue frameCount;
    /**
     * -1 means not started, so timing begins at the first onDraw rather than at construction.
     */
    private long startTime;
    /**
     * Overall alpha from applyAlpha, starting at 1 and multiplied into both layers.
     */
    private final WritableValue progress;
    private final WritableValue colorFilter;

    public CrossFadeAnimation(DrawingContent from, DrawingContent to, ScaleMode interpolator, int durationMillis, boolean reversed, boolean keepSingleSide) {
        this.from = from;
        this.to = to;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
        this.reversed = reversed;
        this.keepSingleSide = keepSingleSide;
        this.frameCount = ValueHolders.create(0);
        this.startTime = -1L;
        this.progress = ValueHolders.create(Float.valueOf(1.0f));
        this.colorFilter = ValueHolders.create(null);
    }

    @Override // o.DrawingContent
    public final void onDraw(DrawTarget drawTarget) {
        if (this.finished) {
            drawLayer(drawTarget, this.to, ((Number) ((ReadableValue) this.progress).getValue()).floatValue());
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        if (this.startTime == -1) {
            this.startTime = uptimeMillis;
        }
        // Example: 150 ms into a 300 ms fade gives fraction 0.5, so with progress 1 the incoming
        // layer draws at 0.5.
        float fraction = ((float) (uptimeMillis - this.startTime)) / this.durationMillis;
        float coerceIn = RangesKt.coerceIn(fraction, 0.0f, 1.0f);
        float toAlpha = ((Number) ((ReadableValue) this.progress).getValue()).floatValue() * coerceIn;
        // When reversed, the outgoing layer fades out as the incoming one fades in (0.5 and 0.5 at
        // the midpoint); otherwise it stays at full progress underneath.
        float fromAlpha = this.reversed ? ((Number) ((ReadableValue) this.progress).getValue()).floatValue() - toAlpha : ((Number) ((ReadableValue) this.progress).getValue()).floatValue();
        // Uses the raw fraction, so the first frame at or past the duration draws the end state
        // and finishes.
        this.finished = fraction >= 1.0f;
        drawLayer(drawTarget, this.from, fromAlpha);
        drawLayer(drawTarget, this.to, toAlpha);
        if (this.finished) {
            // Releasing the outgoing content makes getIntrinsicSize count it as zero size from
            // then on.
            this.from = null;
            return;
        }
        // Changing the frame counter triggers the next frame.
        WritableValue counter = this.frameCount;
        counter.setValue(Integer.valueOf(((Number) ((ReadableValue) counter).getValue()).intValue() + 1));
    }

    // Draws the content scaled into the target and centred in it.
    private final void drawLayer(DrawTarget drawTarget, DrawingContent content, float alpha) {
        // Skips a missing layer or a non-positive alpha, such as the incoming layer on the first
        // frame, where the fraction is 0.
        if (content == null || alpha <= 0.0f) {
            return;
        }
        long size = drawTarget.getSize();
        long intrinsicSize = content.getIntrinsicSize();
        PackedSize.Defaults defaults = PackedSize.DEFAULTS;
        long drawSize;
        // Scaling needs both sizes known and non-empty; otherwise the content is drawn at the
        // target size.
        if (intrinsicSize != defaults.unspecified() && !PackedSize.isEmpty(intrinsicSize) && size != defaults.unspecified() && !PackedSize.isEmpty(size)) {
            drawSize = SizeMath.scale(intrinsicSize, this.interpolator.computeScale(intrinsicSize, size));
        } else {
            drawSize = size;
        }
        if (size != defaults.unspecified() && !PackedSize.isEmpty(size)) {
            // The leftover space is split evenly: a 100-wide target with an 80-wide drawing gets
            // 10 on each side.
            float horizontalInset = (PackedSize.width(size) - PackedSize.width(drawSize)) / 2.0f;
            float verticalInset = (PackedSize.height(size) - PackedSize.height(drawSize)) / 2.0f;
            drawTarget.getCanvasState().getTransform().inset(horizontalInset, verticalInset, horizontalInset, verticalInset);
            content.draw(drawTarget, drawSize, alpha, (ColorTint) ((ReadableValue) this.colorFilter).getValue());
            CanvasTransform transform = drawTarget.getCanvasState().getTransform();
            float negativeHorizontal = -horizontalInset;
            float negativeVertical = -verticalInset;
            // Negating the same insets restores the canvas transform before the next layer is
            // drawn.
            transform.inset(negativeHorizontal, negativeVertical, negativeHorizontal, negativeVertical);
            return;
        }
        content.draw(drawTarget, drawSize, alpha, (ColorTint) ((ReadableValue) this.colorFilter).getValue());
    }

    @Override // o.DrawingContent
    public final boolean applyAlpha(float alpha) {
        // The value takes effect at the next onDraw, scaling both layers.
        this.progress.setValue(Float.valueOf(alpha));
        return true;
    }

    @Override // o.DrawingContent
    public final boolean applyColorFilter(ColorTint colorFilter) {
        this.colorFilter.setValue(colorFilter);
        return true;
    }

    @Override // o.DrawingContent
    public final long getIntrinsicSize() {
        long fromSize;
        DrawingContent fromContent = this.from;
        if (fromContent != null) {
            fromSize = fromContent.getIntrinsicSize();
        } else {
            fromSize = PackedSize.DEFAULTS.zero();
        }
        DrawingContent toContent = this.to;
        // A missing content counts as zero size, which is a specified size and still takes part in
        // the maximum.
        long toSize = toContent != null ? toContent.getIntrinsicSize() : PackedSize.DEFAULTS.zero();
        long unspecified = PackedSize.DEFAULTS.unspecified();
        boolean fromSpecified = fromSize != unspecified;
        boolean toSpecified = toSize != PackedSize.DEFAULTS.unspecified();
        if (fromSpecified && toSpecified) {
            float maxWidth = Math.max(PackedSize.width(fromSize), PackedSize.width(toSize));
            float maxHeight = Math.max(PackedSize.height(fromSize), PackedSize.height(toSize));
            // Packs the larger width into the high 32 bits and the larger height into the low 32
            // bits as float bit patterns.
            return PackedSize.fromBits((((long) Float.floatToIntBits(maxWidth)) << 32) | (Float.floatToIntBits(maxHeight) & 0xffffffffL));
        }
        // With only one side known, keepSingleSide reports that side; in every other case the size
        // is unspecified.
        if (this.keepSingleSide) {
            if (fromSpecified) {
                return fromSize;
            }
            if (toSpecified) {
                return toSize;
            }
        }
        return PackedSize.DEFAULTS.unspecified();
    }
}
