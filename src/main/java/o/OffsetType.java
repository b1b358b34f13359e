/*
 * Wraps an ExtractorInput so that positions and length are reported relative to a fixed byte
 * offset. This makes input that is already part-way through a stream look as if it starts at zero.
 */
package o;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ForwardingExtractorInput;

final class OffsetType extends ForwardingExtractorInput {
    private final long offset;

    public OffsetType(ExtractorInput mediaInput, long j) {
        super(mediaInput);
        // The offset must not lie past the current read position, otherwise the shifted position
        // would start negative.
        if (mediaInput.getPosition() < j) {
            throw new IllegalArgumentException();
        }
        this.offset = j;
    }

    @Override // ForwardingExtractorInput
    public final long getPosition() {
        // With offset 100 and an underlying position of 150, this reports 50.
        return super.getPosition() - this.offset;
    }

    @Override // ForwardingExtractorInput
    public final long getPeekPosition() {
        return super.getPeekPosition() - this.offset;
    }

    @Override // ForwardingExtractorInput
    public final long getLength() {
        return super.getLength() - this.offset;
    }
}
