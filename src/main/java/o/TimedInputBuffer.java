/*
 * Media3 decoder input buffer with two extra public long time fields.
 */
package o;

import androidx.media3.decoder.DecoderInputBuffer;

public final class TimedInputBuffer extends DecoderInputBuffer {
    public long sampleTimeUs;

    public long timeUs;

    public TimedInputBuffer() {
        super(1);
    }
}
