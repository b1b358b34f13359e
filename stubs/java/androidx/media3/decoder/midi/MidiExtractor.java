// Stand-in for the media3 MIDI decoder extension, which no registry serves: it recognises no
// input, so MIDI files are left to the other extractors.
package androidx.media3.decoder.midi;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;

public final class MidiExtractor implements Extractor {
  public MidiExtractor() {}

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
