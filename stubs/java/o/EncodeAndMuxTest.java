// Stand-in for the video compressor the app's VideoConverter calls (a MediaCodec decode, scale,
// encode and mux transcoder after the platform's EncodeAndMuxTest sample), which no registry serves.
// The stand-in does not re-encode: it copies the video's tracks unchanged into an MP4 named
// fileName in the output directory (no scaling to the given size), and keeps that file as outputFile.
package o;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;

public final class EncodeAndMuxTest {
    private static final EncodeAndMuxTest INSTANCE = new EncodeAndMuxTest();

    /** The file the last compressVideo call wrote, or null. */
    public static File outputFile;

    private EncodeAndMuxTest() {
    }

    public static EncodeAndMuxTest getInstance() {
        return INSTANCE;
    }

    /** Writes the video at uri to directory/fileName; true when it was written. */
    public boolean compressVideo(Context context, Uri uri, File directory, String fileName, int maxWidth, int maxHeight, int bitrate) {
        outputFile = null;
        File output = new File(directory, fileName);
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            directory.mkdirs();
            extractor.setDataSource(context, uri, null);
            muxer = new MediaMuxer(output.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            int[] tracks = new int[trackCount];
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) {
                    break;
                }
                int flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                info.set(0, size, extractor.getSampleTime(), flags);
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            muxer.stop();
            outputFile = output;
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                    // already failed
                }
            }
        }
    }
}
