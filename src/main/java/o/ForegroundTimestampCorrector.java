/*
 * Decides once, from the first usable video buffer, whether timestamps follow elapsed realtime or
 * uptime; if realtime, that buffer's timestamp and each later one is shifted onto uptime. The
 * cached choice is never revisited.
 */
package o;

import android.media.MediaCodec;
import android.os.SystemClock;
import androidx.camera.core.Logger;

import java.util.concurrent.TimeUnit;

public class ForegroundTimestampCorrector {
    /**
     * Stays null until a buffer with data, a positive timestamp and flag bit 2 clear arrives;
     * skipped buffers leave it null and are not shifted.
     */
    private java.util.concurrent.atomic.AtomicBoolean closeToRealtime = null;
    
    public void correctTimestamp(MediaCodec.BufferInfo info) {
        if (this.closeToRealtime == null) {
            if (info.size <= 0 || info.presentationTimeUs <= 0L || (info.flags & 2) != 0) {
                return;
            }
            final long uptimeMicros = TimeUnit.MILLISECONDS.toMicros(SystemClock.uptimeMillis());
            final long realtimeMicros = TimeUnit.MILLISECONDS.toMicros(SystemClock.elapsedRealtime());
            // Picks the nearer clock: a timestamp of 10 s against realtime 10.05 s and uptime 4 s
            // chooses realtime.
            final boolean closer = Math.abs(info.presentationTimeUs - realtimeMicros) < Math.abs(info.presentationTimeUs - uptimeMicros);
            if (closer) {
                Logger.d("CorrectVideoTimeByTimebase", "Detected video buffer timestamp is close to real time.");
            }
            this.closeToRealtime = new java.util.concurrent.atomic.AtomicBoolean(closer);
        }
        if (this.closeToRealtime.get()) {
            // shift from the elapsed-realtime base to the uptime base
            info.presentationTimeUs -= TimeUnit.MILLISECONDS.toMicros(SystemClock.elapsedRealtime() - SystemClock.uptimeMillis());
        }
    }
}
