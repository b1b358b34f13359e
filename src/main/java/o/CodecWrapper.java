/*
 * Declares a codec abstraction built on android.media.MediaCodec types. Callers dequeue input
 * buffer indices, fill those buffers and queue them, either plain or with CryptoInfo. They then
 * dequeue output indices into a BufferInfo and release them with or without rendering, and can
 * also flush, change the surface or set parameters. Factory builds an instance from a
 * Configuration, which bundles the codec info, MediaFormat, media3 Format, output Surface and
 * MediaCrypto.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.decoder.CryptoInfo;
import androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface CodecWrapper {

    /**
     * Registered through setCallback together with a Handler; it receives the wrapper plus a
     * presentation time and a render time.
     */
    public interface OnFrameRenderedListener {
        void onFrameRendered(CodecWrapper codecWrapper, long presentationTime, long renderTime);
    }

    int dequeueInputBuffer();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    void flush();

    ByteBuffer getInputBuffer(int index);

    MediaFormat getOutputFormat();

    ByteBuffer getOutputBuffer(int index);

    boolean isRunning();

    void queueInputBuffer(int index, int offset, int size, long presentationTime, int flags);

    void queueSecureInputBuffer(int index, int offset, CryptoInfo cryptoInfo, long presentationTime, int flags);

    void releaseOutputBuffer(int index);

    void releaseOutputBuffer(int index, boolean render);

    void setCallback(OnFrameRenderedListener onFrameRenderedListener, Handler handler);

    void setOutputSurface(Surface surface);

    void setParameters(Bundle bundle);

    void setPresentationTime(int index, long time);

    void start();

    public interface Factory {
        // Creates the default factory when this interface is initialized.
        boolean DEFAULT_FACTORY_CREATED = createDefaultFactory();

        static boolean createDefaultFactory() {
            new DefaultMediaCodecAdapterFactory();
            return true;
        }

        CodecWrapper createCodec(Configuration configuration) throws IOException;
    }

    /**
     * Immutable holder of the values passed to Factory.createCodec. The only constructor sets
     * flags to 0 and checks no argument for null.
     */
    public final class Configuration {
        public final Format codecCallback;
        public final MediaCrypto crypto;
        public final int flags;
        public final MediaFormat format;
        public final MediaCodecInfo span;
        public final Surface surface;

        public Configuration(MediaCodecInfo span, MediaFormat mediaFormat, Format codecCallback, Surface surface, MediaCrypto mediaCrypto) {
            this.span = span;
            this.format = mediaFormat;
            this.codecCallback = codecCallback;
            this.surface = surface;
            this.crypto = mediaCrypto;
            this.flags = 0;
        }
    }
}
