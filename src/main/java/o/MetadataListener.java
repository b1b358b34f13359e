/*
 * Callback interface through which a media3 Metadata object is delivered.
 */
package o;

import androidx.media3.common.Metadata;

public interface MetadataListener {
    void onMetadata(Metadata metadata);
}
