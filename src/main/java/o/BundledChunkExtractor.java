/*
 * Wraps a Media3 extractor so an HLS chunk loader can drive it through init, read and seek calls,
 * and reports whether the wrapped extractor handles packed audio or can be reused across segments.
 * The stored format and timestamp adjuster are kept only so recreate can build a fresh WebVTT
 * extractor; the other types it accepts are rebuilt with no arguments.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.exoplayer.hls.HlsMediaChunkExtractor;
import androidx.media3.exoplayer.hls.WebvttExtractor;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import java.io.IOException;

public final class BundledChunkExtractor implements HlsMediaChunkExtractor {

    final Extractor extractor;

    private final Format holder;

    private final TimestampAdjuster options;

    /**
     * One position holder shared by every instance; read passes it to the extractor, but the
     * position written into it is never read back here.
     */
    private static final PositionHolder DEFAULT_PARAMS = new PositionHolder();

    public BundledChunkExtractor(Extractor defaultExtractorInput, Format dequeByteBufferWrapper, TimestampAdjuster frameProcessor) {
        this.extractor = defaultExtractorInput;
        this.holder = dequeByteBufferWrapper;
        this.options = frameProcessor;
    }

    @Override // androidx.media3.exoplayer.hls.HlsMediaChunkExtractor
    public final void init(ExtractorOutput output) {
        this.extractor.init(output);
    }

    @Override // androidx.media3.exoplayer.hls.HlsMediaChunkExtractor
    public final boolean read(ExtractorInput input) throws IOException {
        // A result of 0 is the extractor's continue result, so true means more input remains to be
        // read; any other result, such as end of input or a seek request, yields false.
        return this.extractor.read(input, DEFAULT_PARAMS) == 0;
    }

    @Override // androidx.media3.exoplayer.hls.HlsMediaChunkExtractor
    public final boolean isPackedAudioExtractor() {
        Extractor current = this.extractor;
        // Packed audio here means ADTS, AC-3, AC-4 or MP3 streams; TS, fragmented MP4 and WebVTT
        // extractors report false.
        boolean isPackedAudio = (current instanceof AdtsExtractor) || (current instanceof Ac3Extractor) || (current instanceof Ac4Extractor) || (current instanceof Mp3Extractor);
        return isPackedAudio;
    }

    @Override // androidx.media3.exoplayer.hls.HlsMediaChunkExtractor
    public final boolean isReusable() {
        Extractor current = this.extractor;
        return (current instanceof TsExtractor) || (current instanceof FragmentedMp4Extractor);
    }

    @Override // androidx.media3.exoplayer.hls.HlsMediaChunkExtractor
    public final HlsMediaChunkExtractor recreate() {
        Extractor defaultExtractorInput;
        boolean reusable = (this.extractor instanceof TsExtractor) || (this.extractor instanceof FragmentedMp4Extractor);
        // The double negation throws when the extractor is reusable, so recreate only accepts the
        // types that isReusable rejects.
        if (!(!reusable)) {
            throw new IllegalStateException();
        }
        Extractor current = this.extractor;
        boolean handlesSameContainerAs = current instanceof WebvttExtractor;
        if (handlesSameContainerAs) {
            // WebVTT is the only type rebuilt with arguments: the format's language and the same
            // timestamp adjuster.
            defaultExtractorInput = new WebvttExtractor(this.holder.language, this.options);
        } else if (current instanceof AdtsExtractor) {
            defaultExtractorInput = new AdtsExtractor();
        } else if (current instanceof Ac3Extractor) {
            defaultExtractorInput = new Ac3Extractor();
        } else if (current instanceof Ac4Extractor) {
            defaultExtractorInput = new Ac4Extractor();
        } else if (current instanceof Mp3Extractor) {
            defaultExtractorInput = new Mp3Extractor();
        } else {
            throw new IllegalStateException("Unexpected extractor type for recreation: " + this.extractor.getClass().getSimpleName());
        }
        return new BundledChunkExtractor(defaultExtractorInput, this.holder, this.options);
    }

    @Override // androidx.media3.exoplayer.hls.HlsMediaChunkExtractor
    public final void onTruncatedSegmentParsed() {
        // Seeking to position 0 at time 0 resets the wrapped extractor's parse state after a
        // segment that ended early.
        this.extractor.seek(0L, 0L);
    }
}
