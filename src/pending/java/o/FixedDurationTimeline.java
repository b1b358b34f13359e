/*
 * Wraps a one-window, one-period timeline and rewrites each fetched window so its duration falls
 * back to a supplied media info's duration whenever the wrapped timeline leaves it unset.
 */
package o;

/**
 * {@link DelegatingTimeline} that uses a fallback duration when the window duration is unset.
 */
public final class FixedDurationTimeline extends DelegatingTimeline {

    private final MediaInfo fallbackDuration;

    public FixedDurationTimeline(MediaTimeline timeline, MediaInfo fallbackDuration) {
        super(timeline);
        // Only a single window and a single period are supported.
        if (timeline.getWindowCount() != 1) {
            // The checks run after super, so a timeline with several windows or periods is
            // rejected with IllegalStateException before the fallback is stored.
            throw new IllegalStateException();
        }
        if (timeline.getPeriodCount() != 1) {
            throw new IllegalStateException();
        }
        this.fallbackDuration = fallbackDuration;
    }

    @Override
    public final MediaTimeline.WindowInfo getWindow(
            int windowIndex, MediaTimeline.WindowInfo window, boolean includeDetails) {
        timeline.getWindow(windowIndex, window, includeDetails);
        long durationUs = window.durationUs;
        // The marker equals Long.MIN_VALUE + 1 and is the unset case; for example an unset window
        // with a fallback of 5,000,000 microseconds reports five seconds.
        if (durationUs == -9223372036854775807L) {
            durationUs = fallbackDuration.durationUs;
        }
        // Overwrites the caller's window in place, also storing the fallback media info into it,
        // so the returned object is the one passed in.
        window.set(
                window.uid,
                window.tag,
                window.manifest,
                durationUs,
                window.isSeekable,
                fallbackDuration,
                window.isDynamic);
        return window;
    }
}
