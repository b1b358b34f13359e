package o;

import androidx.media3.decoder.DecoderInputBuffer;

import java.io.IOException;

public interface MediaSampleStream {
    boolean isReady();

    int readData(SampleFormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);

    /**
     * Reports stream errors by throwing IOException and otherwise returns normally.
     */
    void maybeThrowError() throws IOException;

    int skipSamples(long positionUs);
}
