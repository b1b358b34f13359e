package o;

import androidx.media3.decoder.DecoderInputBuffer;

/**
 * Decoder input buffer that also carries a timestamp in microseconds.
 */
public class TimedInputBuffer extends DecoderInputBuffer {
    public long timeUs;

    public TimedInputBuffer() {
        // 1 selects the normal buffer replacement mode.
        super(1);
    }
}
