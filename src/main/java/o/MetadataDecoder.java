/*
 * Decoder contract that turns one MetadataInputBuffer into a Metadata result.
 */
package o;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.MetadataInputBuffer;

public interface MetadataDecoder {
    Metadata decode(MetadataInputBuffer input);
}
