/*
 * Media3 decoder from subtitle input buffers to subtitle output buffers, failing with
 * SubtitleDecoderException, that can also seek to a microsecond position.
 */
package o;

import androidx.media3.extractor.text.SubtitleDecoderException;
import androidx.media3.decoder.Decoder;
import androidx.media3.extractor.text.SubtitleInputBuffer;
import androidx.media3.extractor.text.SubtitleOutputBuffer;

public interface SubtitleBufferDecoder extends Decoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException> {
    void seekToUs(long positionUs);
}
