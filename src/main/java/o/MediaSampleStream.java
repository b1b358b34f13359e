/*
 * Declares a sample source that is polled for readiness, read into buffers, skipped through, and
 * checked for errors.
 */
package o;

import androidx.media3.decoder.DecoderInputBuffer;

import java.io.IOException;
import androidx.media3.exoplayer.FormatHolder;

public interface MediaSampleStream {
    boolean isReady();

    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);

    void maybeThrowError() throws IOException;

    int skipSamples(long positionUs);
}
