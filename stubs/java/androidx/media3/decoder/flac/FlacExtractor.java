// Stand-in for the media3 FLAC decoder extension, which no registry serves: its native
// decoder is not here, so it recognises no input and the built-in extractors read it.
package androidx.media3.decoder.flac;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;

public final class FlacExtractor implements Extractor {
  public FlacExtractor(int flags) {}

  @Override
  public boolean sniff(ExtractorInput input) {
    return false;
  }

  @Override
  public void init(ExtractorOutput output) {}

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) {
    return RESULT_END_OF_INPUT;
  }

  @Override
  public void seek(long position, long timeUs) {}

  @Override
  public void release() {}
}
