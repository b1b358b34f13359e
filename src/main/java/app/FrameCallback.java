/*
 * Callback receiving one media sample with two long values and its MediaFormat.
 */
package app;

import android.media.MediaFormat;

public interface FrameCallback {
    void onFrame(long first, long second, MediaSample sample, MediaFormat mediaFormat);
}
