/*
 * Estimates a steady frame duration and rate from a stream of presentation timestamps. Each frame
 * goes to a current matcher. While that matcher is not synced, a candidate matcher is also fed,
 * seeded with the previous timestamp, and once the candidate syncs the two are swapped. Getters
 * report values only while the current matcher is synced, and framesWithoutSyncCount counts
 * consecutive frames in which it was not.
 */
package app;

import java.util.Arrays;

final class FrameRateEstimator {
    private boolean candidateSwitched;
    int framesWithoutSyncCount;
    FrameMatcher currentMatcher = new FrameMatcher();
    FrameMatcher candidateMatcher = new FrameMatcher();
    long lastFramePresentationTimeNs = -9223372036854775807L;
    boolean candidateMatcherActive;

    public final long getMatchingFrameDurationSumNs() {
        FrameMatcher matcher = this.currentMatcher;
        // Yields the sum of matching durations only when synced (more than 15 frames, no outlier
        // among the last 15); otherwise it returns the same sentinel as getFrameDurationNs.
        return matcher.frameCount > 15 && matcher.recentOutlierCount == 0 ? matcher.matchingFrameDurationSumNs : -9223372036854775807L;
    }

    public final long getFrameDurationNs() {
        FrameMatcher matcher = this.currentMatcher;
        if (matcher.frameCount <= 15 || matcher.recentOutlierCount != 0) {
            return -9223372036854775807L;
        }
        long matchingFrameCount = matcher.matchingFrameCount;
        long frameDurationNs = 0;
        if (matchingFrameCount != 0) {
            // Integer mean of the matching durations; for example, 30 matching frames summing to
            // 1,000,000,020 ns give 33,333,334 ns.
            frameDurationNs = matcher.matchingFrameDurationSumNs / matchingFrameCount;
        }
        return frameDurationNs;
    }

    public final float getFrameRate() {
        FrameMatcher matcher = this.currentMatcher;
        if (matcher.frameCount <= 15 || matcher.recentOutlierCount != 0) {
            return -1.0f;
        }
        long matchingFrameCount = matcher.matchingFrameCount;
        // matchingFrameCount is at least 1 once synced, since the second frame sets it to 1. The
        // mean is truncated before dividing, so a mean of 33,333,333 ns gives about 30.0.
        return (float) (1.0E9d / (matchingFrameCount != 0 ? matcher.matchingFrameDurationSumNs / matchingFrameCount : 0L));
    }

    public final void onNextFrame(long framePresentationTimeNs) {
        boolean synced;
        this.currentMatcher.onNextFrame(framePresentationTimeNs);
        FrameMatcher matcher = this.currentMatcher;
        // A matcher is synced once more than 15 frames were seen and none of the recent ones is an outlier
        if (matcher.frameCount <= 15 || matcher.recentOutlierCount != 0) {
            synced = false;
        } else {
            synced = true;
        }
        if (synced) {
            this.candidateMatcherActive = false;
        } else if (this.lastFramePresentationTimeNs != -9223372036854775807L) {
            // The candidate keeps running only if it is active and its most recent frame matched;
            // that frame's outlier slot is (frameCount - 1) % 15. Otherwise it restarts from
            // scratch.
            boolean resetCandidate = true;
            if (this.candidateMatcherActive) {
                FrameMatcher candidate = this.candidateMatcher;
                long candidateFrameCount = candidate.frameCount;
                if (candidateFrameCount == 0 || !candidate.recentFrameOutlierFlags[(int) ((candidateFrameCount - 1) % 15)]) {
                    resetCandidate = false;
                }
            }
            if (resetCandidate) {
                FrameMatcher candidate = this.candidateMatcher;
                candidate.frameCount = 0;
                candidate.matchingFrameCount = 0;
                candidate.matchingFrameDurationSumNs = 0;
                candidate.recentOutlierCount = 0;
                Arrays.fill(candidate.recentFrameOutlierFlags, false);
                // Replaying the previous timestamp before the current one gives the restarted
                // candidate a reference duration right away.
                this.candidateMatcher.onNextFrame(this.lastFramePresentationTimeNs);
            }
            this.candidateMatcherActive = true;
            this.candidateMatcher.onNextFrame(framePresentationTimeNs);
        }
        if (this.candidateMatcherActive) {
            FrameMatcher candidate = this.candidateMatcher;
            if (candidate.frameCount > 15 && candidate.recentOutlierCount == 0) {
                // The old current matcher becomes the idle candidate and is cleared at its next
                // reset.
                FrameMatcher previousMatcher = this.currentMatcher;
                this.currentMatcher = this.candidateMatcher;
                this.candidateMatcher = previousMatcher;
                this.candidateMatcherActive = false;
                this.candidateSwitched = false;
            }
        }
        this.lastFramePresentationTimeNs = framePresentationTimeNs;
        FrameMatcher current = this.currentMatcher;
        // Resets to 0 whenever the current matcher is synced after this frame, including right
        // after a swap.
        this.framesWithoutSyncCount = current.frameCount <= 15 || current.recentOutlierCount != 0 ? this.framesWithoutSyncCount + 1 : 0;
    }

    public FrameRateEstimator() {
    }

    static final class FrameMatcher {
        long frameCount;
        private long firstFrameDurationNs;
        long matchingFrameDurationSumNs;
        long matchingFrameCount;
        int recentOutlierCount;
        private long firstFramePresentationTimeNs;
        private long lastFramePresentationTimeNs;
        final boolean[] recentFrameOutlierFlags = new boolean[15];

        /**
         * The first frame only records its time; the second fixes the reference duration and
         * counts as the first match. Later frames are outliers if more than 1 ms off the
         * reference: with a reference of 33,366,666 ns, a duration of 34,500,000 ns differs by
         * 1,133,334 ns. The flags form a 15-slot ring indexed by frame number, and
         * recentOutlierCount equals the number of true slots because it changes only when a slot
         * flips.
         */
        public final void onNextFrame(long framePresentationTimeNs) {
            long count = this.frameCount;
            if (count == 0) {
                this.firstFramePresentationTimeNs = framePresentationTimeNs;
            } else if (count == 1) {
                this.matchingFrameDurationSumNs = this.firstFrameDurationNs = framePresentationTimeNs - this.firstFramePresentationTimeNs;
                this.matchingFrameCount = 1;
            } else {
                long frameDurationNs = framePresentationTimeNs - this.lastFramePresentationTimeNs;
                int index = (int) (count % 15);
                // Durations more than 1 ms away from the first frame's duration count as outliers
                if (Math.abs(frameDurationNs - this.firstFrameDurationNs) > 1000000) {
                    boolean[] flags = this.recentFrameOutlierFlags;
                    if (!flags[index]) {
                        flags[index] = true;
                        this.recentOutlierCount++;
                    }
                } else {
                    this.matchingFrameCount++;
                    this.matchingFrameDurationSumNs += frameDurationNs;
                    boolean[] flags = this.recentFrameOutlierFlags;
                    if (flags[index]) {
                        flags[index] = false;
                        this.recentOutlierCount--;
                    }
                }
            }
            this.frameCount++;
            this.lastFramePresentationTimeNs = framePresentationTimeNs;
        }

        public FrameMatcher() {
        }
    }
}
