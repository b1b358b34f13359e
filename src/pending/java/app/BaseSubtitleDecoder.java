/*
 * Adapts BufferedDecoder to subtitles, using two text input buffers and two text output buffers.
 * For each input buffer, the payload bytes go to the subclass's decodeSubtitle. The result is
 * stored, together with the sample time and offset, in the output buffer. Decode failures are
 * returned as exceptions rather than thrown, and a released output buffer goes back into the
 * decoder's pool of available output buffers.
 */
package app;

import androidx.media3.decoder.DecoderException;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.extractor.text.SubtitleDecoderException;

import java.nio.ByteBuffer;

public abstract class BaseSubtitleDecoder extends BufferedDecoder implements PositionedDecoder {
    private final String name;

    public BaseSubtitleDecoder(String name) {
        super(new TextInputBuffer[2], new TextOutputBuffer[2]);
        this.name = name;
        prepareBuffers();
    }

    protected abstract SubtitleContent decodeSubtitle(byte[] data, int length, boolean reset) throws SubtitleDecoderException;

    @Override
    public final DecoderInputBuffer createInputBuffer() {
        return new TextInputBuffer();
    }

    @Override
    public final DecoderOutput createOutputBuffer() {
        return new TextOutputBuffer() {
            @Override
            public final void release() {
                // Under the decoder lock, the buffer is cleared, pushed onto
                // availableOutputBuffers with the count increased, and notifyDecodeLoop is called.
                BufferedDecoder decoder = BaseSubtitleDecoder.this;
                synchronized (decoder.lock) {
                    clear();
                    decoder.availableOutputBuffers[decoder.availableOutputBufferCount++] = this;
                    decoder.notifyDecodeLoop();
                }
            }
        };
    }

    @Override
    public final void setPositionUs(long positionUs) {
    }

    private SubtitleDecoderException decode(TextInputBuffer inputBuffer, TextOutputBuffer outputBuffer, boolean reset) {
        ByteBuffer byteBuffer = inputBuffer.payload;
        SubtitleContent subtitle;
        try {
            // The payload's limit, not the backing array's length, is passed as the number of
            // bytes to decode.
            subtitle = decodeSubtitle(byteBuffer.array(), byteBuffer.limit(), reset);
            outputBuffer.setContent(inputBuffer.sampleTimeUs, subtitle, inputBuffer.offsetUs);
            // Clears the highest flag bit.
            outputBuffer.flags &= Integer.MAX_VALUE;
            return null;
        } catch (SubtitleDecoderException e) {
            // A null return means success. A SubtitleDecoderException thrown by decodeSubtitle is
            // returned before setContent runs, and other exceptions propagate.
            return e;
        }
    }

    @Override
    public final DecoderException decodeBuffer(DecoderInputBuffer inputBuffer, DecoderOutput outputBuffer, boolean reset) {
        // The casts hold for buffers made by createInputBuffer and createOutputBuffer, which
        // create only TextInputBuffer and TextOutputBuffer instances.
        return decode((TextInputBuffer) inputBuffer, (TextOutputBuffer) outputBuffer, reset);
    }

    @Override
    public final DecoderException createUnexpectedDecodeException(Throwable error) {
        // Wraps any other decode error in a SubtitleDecoderException with a fixed message, keeping
        // the original error as its cause.
        return new SubtitleDecoderException("Unexpected decode error", error);
    }
}
