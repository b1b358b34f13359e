package o;

import androidx.media3.decoder.DecoderInputBuffer;

public final class TimedInputBuffer extends DecoderInputBuffer {
    public long sampleTimeUs;

    public TimedInputBuffer() {
        // Mode 1 is DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL.
        super(1);
    }
}
