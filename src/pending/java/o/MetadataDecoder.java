package o;

import androidx.media3.common.Metadata;

public interface MetadataDecoder {
    Metadata decode(MetadataInput input);
}
