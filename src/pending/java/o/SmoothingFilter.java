/*
 * Produces a scale factor near 1.0 that steers a tracked current position toward a clamped target.
 * update and setOverridePosition store the target, its bounds and the scale limits, and
 * clampTarget restarts tracking whenever the effective target changes. Each filterScale call
 * smooths the difference of its two arguments, recomputes at most once per holdTimeMs of elapsed
 * realtime, moves the current position, and sets the factor from the remaining error within
 * [targetScaleX, targetScaleY]. advance pushes the current position forward and forces the next
 * recompute. The long sentinel value marks each unset position or time.
 */
package o;

import android.os.SystemClock;

public final class SmoothingFilter implements ScaleControl {
    private final float initialScaleX;
    private final float initialScaleY;
    private final long holdTimeMs;
    private final float responsiveness;
    private final long thresholdNanos;
    private final long predictionOffset;
    private final float smoothing;

    // Current target state
    private long targetPosition;
    private long minPosition;
    private long maxPosition;
    private long overridePosition;

    // Adaptive scaling state
    private float targetScaleX;
    private float targetScaleY;
    private float scaleFactor;
    private long lastUpdateTime;

    // Interpolation state
    private long lastTargetPosition;
    private long currentPosition;
    private long smoothedPosition;
    private long trend;

    private SmoothingFilter(float initialScaleX, float initialScaleY, long holdTimeMs, float responsiveness, long thresholdNanos, long predictionOffset, float smoothing) {
        this.initialScaleX = initialScaleX;
        this.initialScaleY = initialScaleY;
        this.holdTimeMs = holdTimeMs;
        this.responsiveness = responsiveness;
        this.thresholdNanos = thresholdNanos;
        this.predictionOffset = predictionOffset;
        this.smoothing = smoothing;

        // Everything starts unset, so filterScale returns 1.0 until update supplies a target.
        targetPosition = -9223372036854775807L;
        overridePosition = -9223372036854775807L;
        minPosition = -9223372036854775807L;
        maxPosition = -9223372036854775807L;
        targetScaleX = initialScaleX;
        targetScaleY = initialScaleY;
        scaleFactor = 1.0f;
        lastUpdateTime = -9223372036854775807L;
        lastTargetPosition = -9223372036854775807L;
        currentPosition = -9223372036854775807L;
        smoothedPosition = -9223372036854775807L;
        trend = -9223372036854775807L;
    }

    /**
     * Default parameters: scales 0.97 to 1.03, hold time 1000, and offsets of 20 and 500 ms
     * converted with msToUs.
     */
    public static final class Config {
        float minScale = 0.97f;
        float maxScale = 1.03f;
        long holdTime = 1000L;
        float minDelta = 1.0E-7f;
        long minTimeOffset = MediaUtil.msToUs(20L);
        long maxTimeOffset = MediaUtil.msToUs(500L);
        float smoothing = 0.999f;
    }

    @Override // o.ScaleControl
    public final void update(MediaEntry.PositionConfig updateParams) {
        this.targetPosition = MediaUtil.msToUs(updateParams.targetPosition);
        this.minPosition = MediaUtil.msToUs(updateParams.minPosition);
        this.maxPosition = MediaUtil.msToUs(updateParams.maxPosition);
        // A limit equal to the marker value falls back to the limit given to the constructor.
        this.targetScaleX = updateParams.minScale != -3.4028235E38f ? updateParams.minScale : this.initialScaleX;
        this.targetScaleY = updateParams.maxScale != -3.4028235E38f ? updateParams.maxScale : this.initialScaleY;
        // With both limits at 1.0 no correction is possible, so the target is cleared and
        // filterScale will return 1.0.
        if (this.targetScaleX == 1.0f && this.targetScaleY == 1.0f) {
            this.targetPosition = -9223372036854775807L;
        }
        // Runs after the bounds are stored so the new target is clamped against them.
        clampTarget();
    }

    @Override // o.ScaleControl
    public final void setOverridePosition(long position) {
        this.overridePosition = position;
        clampTarget();
    }

    @Override // o.ScaleControl
    public final void advance() {
        // There is nothing to advance until a target has set the current position.
        if (this.currentPosition == -9223372036854775807L) {
            return;
        }
        this.currentPosition += this.predictionOffset;
        if (this.maxPosition != -9223372036854775807L && this.currentPosition > this.maxPosition) {
            this.currentPosition = this.maxPosition;
        }
        // Clearing the time makes the next filterScale skip the hold period and recompute.
        this.lastUpdateTime = -9223372036854775807L;
    }

    @Override // o.ScaleControl
    public final float filterScale(long targetVsyncNanos, long frameTimeNanos) {
        if (this.targetPosition == -9223372036854775807L) {
            return 1.0f;
        }
        long offsetNanos = targetVsyncNanos - frameTimeNanos;
        // The first sample after a reset seeds the smoothed value, with a deviation of zero.
        if (this.smoothedPosition == -9223372036854775807L) {
            this.smoothedPosition = offsetNanos;
            this.trend = 0L;
        } else {
            // An exponential average that is never below the newest sample: with smoothing 0.999,
            // a previous value of 1000 and a new sample of 2000, the average of 1001 is raised to
            // 2000.
            this.smoothedPosition = Math.max(offsetNanos, (long) ((offsetNanos * (1.0f - this.smoothing)) + (this.smoothedPosition * this.smoothing)));
            // Deviation is a smoothed absolute gap between the sample and the updated smoothed
            // value.
            this.trend = (long) ((Math.abs(offsetNanos - this.smoothedPosition) * (1.0f - this.smoothing)) + (this.trend * this.smoothing));
        }
        // Within holdTimeMs of the last recompute, the previous factor is reused, though the
        // smoothing above has still advanced.
        if (this.lastUpdateTime != -9223372036854775807L && SystemClock.elapsedRealtime() - this.lastUpdateTime < this.holdTimeMs) {
            return this.scaleFactor;
        }
        this.lastUpdateTime = SystemClock.elapsedRealtime();
        // Safety bound is the smoothed value plus three deviations, e.g. 5000 + 3 * 200 = 5600.
        long safePosition = this.smoothedPosition + (this.trend * 3);
        // Above the bound, the position is pulled down, but no lower than the largest of three
        // values: the bound, the last target, and a step back derived from the current factor and
        // the upper scale limit over holdTimeMs.
        if (this.currentPosition > safePosition) {
            long innerMarginTop = MediaUtil.msToUs(this.holdTimeMs);
            long scaleYOffset = (long) ((this.targetScaleY - 1.0f) * innerMarginTop);
            long[] candidates = {safePosition, this.lastTargetPosition, this.currentPosition - ((long) ((this.scaleFactor - 1.0f) * innerMarginTop) + scaleYOffset)};
            long maxCandidate = candidates[0];
            for (int i = 1; i < 3; i++) {
                long candidate = candidates[i];
                if (candidate > maxCandidate) {
                    maxCandidate = candidate;
                }
            }
            this.currentPosition = maxCandidate;
        } else {
            // Otherwise the position is recomputed from targetVsyncNanos minus a term for any
            // factor above 1.0, passed through constrainValue with the current position and the
            // safety bound, then capped at maxPosition.
            this.currentPosition = MediaUtil.constrainValue(targetVsyncNanos - ((long) (Math.max(0.0f, this.scaleFactor - 1.0f) / this.responsiveness)), this.currentPosition, safePosition);
            if (this.maxPosition != -9223372036854775807L && this.currentPosition > this.maxPosition) {
                this.currentPosition = this.maxPosition;
            }
        }
        long error = targetVsyncNanos - this.currentPosition;
        // An error below thresholdNanos gives exactly 1.0, so small errors produce no correction.
        if (Math.abs(error) < this.thresholdNanos) {
            this.scaleFactor = 1.0f;
        } else {
            // Otherwise the factor is 1 plus error times responsiveness, limited to the scale
            // range; an error of 20000 with responsiveness 1e-6 gives 1.02.
            this.scaleFactor = MediaUtil.constrainFloat((error * this.responsiveness) + 1.0f, this.targetScaleX, this.targetScaleY);
        }
        return this.scaleFactor;
    }

    @Override // o.ScaleControl
    public final long getPosition() {
        return this.currentPosition;
    }

    /**
     * The effective target is the override if one is set, else the target, bounded by any min and
     * max; a cleared target yields the sentinel.
     */
    private void clampTarget() {
        long clamped = -9223372036854775807L;
        if (this.targetPosition != -9223372036854775807L) {
            clamped = this.overridePosition != -9223372036854775807L ? this.overridePosition : this.targetPosition;
            if (this.minPosition != -9223372036854775807L && clamped < this.minPosition) {
                clamped = this.minPosition;
            }
            if (this.maxPosition != -9223372036854775807L && clamped > this.maxPosition) {
                clamped = this.maxPosition;
            }
        }
        // An unchanged target keeps the tracking state. A change jumps the position to the new
        // target and resets the smoothing and the hold timer.
        if (this.lastTargetPosition == clamped) {
            return;
        }
        this.lastTargetPosition = clamped;
        this.currentPosition = clamped;
        this.smoothedPosition = -9223372036854775807L;
        this.trend = -9223372036854775807L;
        this.lastUpdateTime = -9223372036854775807L;
    }

    /**
     * Forwards to the private constructor; the byte argument is ignored.
     */
    SmoothingFilter(float initialScaleX, float initialScaleY, long holdTimeMs, float responsiveness, long thresholdNanos, long predictionOffset, float smoothing, byte marker) {
        this(initialScaleX, initialScaleY, holdTimeMs, responsiveness, thresholdNanos, predictionOffset, smoothing);
    }
}
