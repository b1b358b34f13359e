/*
 * Converts a display's refresh rate into FrameTiming's frame interval and frame deadline, both in
 * nanoseconds, writing straight into the shared timing object's fields.
 */
package o;

import android.view.Display;

public final class DefaultDisplayListener implements FrameTiming.DisplayHelper.DisplayListener {
    public final FrameTiming timing;

    public DefaultDisplayListener(FrameTiming timing) {
        this.timing = timing;
    }

    @Override
    public final void updateFromDisplay(Display display) {
        if (display != null) {
            // At 60 Hz this truncates to 16,666,666 ns; multiplying by 80 before dividing gives a
            // deadline of 13,333,332 ns without losing precision.
            this.timing.frameIntervalNanos = (long) (1.0E9 / display.getRefreshRate());
            // The deadline is 80% of the frame interval.
            this.timing.deadlineNanos = (this.timing.frameIntervalNanos * 80L) / 100L;
        } else {
            // With no display, timing is reset and both fields receive the same fixed negative
            // value.
            TimingUtils.resetTiming();
            this.timing.frameIntervalNanos = -9223372036854775807L;
            this.timing.deadlineNanos = -9223372036854775807L;
        }
    }
}
