package app;

import androidx.media3.decoder.DecoderException;

/**
 * A decoder fed through buffers: take an input buffer, fill and queue it, then take the decoded
 * output buffer.
 */
public interface BufferDecoder {
    Object dequeueInputBuffer() throws DecoderException;

    void queueInputBuffer(Object inputBuffer) throws DecoderException;

    Object dequeueOutputBuffer() throws DecoderException;

    void flush();

    void release();

    void setOutputStartTime(long time);
}
