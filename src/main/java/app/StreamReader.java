/*
 * Contract for a stream reader that decodes input into an attached output.
 */
package app;

import androidx.media3.common.ParserException;

public interface StreamReader {
    void decode(ReaderInput decoderInputBuffer) throws ParserException;

    void advance(long time, int value);

    void attach(ReaderOutput output, ReaderSetup.Options options);

    void close();

    void flush();
}
