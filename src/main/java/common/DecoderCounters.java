/*
 * Holds public decoder-activity counters (decoder inits and releases, input and output buffers
 * queued, skipped, dropped or rendered, and video frame-processing offsets) that callers update by
 * writing the fields directly. toString prints them all as one block of text.
 */
package common;

import androidx.media3.common.util.Util;

public final class DecoderCounters {
    public int decoderReleases;
    public int droppedToKeyframeEvents;
    public int videoFrameProcessingOffsetCount;
    public int decoderInits;
    public int droppedInputBuffers;
    public int droppedBuffers;
    public int skippedOutputBuffers;
    public int queuedInputBuffers;
    public int skippedInputBuffers;
    public int renderedOutputBuffers;
    /**
     * Running sum of frame-processing offsets in microseconds; videoFrameProcessingOffsetCount
     * holds how many offsets were added into it.
     */
    public long totalVideoFrameProcessingOffsetUs;
    public int maxConsecutiveDroppedBuffers;

    // Empty synchronized block: taking the monitor makes field updates visible to other threads.
    public final void lockCounters() {
        synchronized (this) {
        }
    }

    @Override
    public final String toString() {
        // The order of these values must match the order of the %s placeholders below, or labels
        // and numbers get paired wrongly.
        Object[] args = {this.decoderInits, this.decoderReleases, this.queuedInputBuffers, this.skippedInputBuffers, this.renderedOutputBuffers, this.skippedOutputBuffers, this.droppedBuffers, this.droppedInputBuffers, this.maxConsecutiveDroppedBuffers, this.droppedToKeyframeEvents, this.totalVideoFrameProcessingOffsetUs, this.videoFrameProcessingOffsetCount};
        // formatInvariant formats with a fixed locale, so the output is the same whatever the
        // device locale.
        return Util.formatInvariant("DecoderCounters {\n decoderInits=%s,\n decoderReleases=%s\n queuedInputBuffers=%s\n skippedInputBuffers=%s\n renderedOutputBuffers=%s\n skippedOutputBuffers=%s\n droppedBuffers=%s\n droppedInputBuffers=%s\n maxConsecutiveDroppedBuffers=%s\n droppedToKeyframeEvents=%s\n totalVideoFrameProcessingOffsetUs=%s\n videoFrameProcessingOffsetCount=%s\n}", args);
    }
}
