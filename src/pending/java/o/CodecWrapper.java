package o;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Buffer access in the style of MediaCodec: integer indices name the input and output buffers, and
 * method signatures follow MediaCodec's.
 */
public interface CodecWrapper {

    /**
     * The codec is passed back so that one listener can serve several codecs.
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

    void queueSecureInputBuffer(int index, int offset, SampleCryptoInfo cryptoInfo, long presentationTime, int flags);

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
            new DefaultCodecFactory();
            return true;
        }

        CodecWrapper createCodec(Configuration configuration) throws IOException;
    }

    /**
     * Arguments for creating a codec. flags is always 0 because the constructor sets no other
     * value.
     */
    public final class Configuration {
        public final TrackFormat codecCallback;
        public final MediaCrypto crypto;
        public final int flags;
        public final MediaFormat format;
        public final CodecDescriptor span;
        public final Surface surface;

        public Configuration(CodecDescriptor span, MediaFormat mediaFormat, TrackFormat codecCallback, Surface surface, MediaCrypto mediaCrypto) {
            this.span = span;
            this.format = mediaFormat;
            this.codecCallback = codecCallback;
            this.surface = surface;
            this.crypto = mediaCrypto;
            this.flags = 0;
        }
    }
}
