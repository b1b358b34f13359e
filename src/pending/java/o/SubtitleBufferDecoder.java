package o;

import androidx.media3.extractor.text.SubtitleDecoderException;

/**
 * Decodes subtitle input buffers into subtitle output, failing with SubtitleDecoderException.
 */
public interface SubtitleBufferDecoder extends BufferDecoder<SubtitleInput, SubtitleOutput, SubtitleDecoderException> {
    void seekToUs(long positionUs);
}
