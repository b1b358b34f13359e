/*
 * Mutable holder for a model, byte data with offset and size, and a timestamp.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbcr;

public final class ParsedRecord
{
    public zbcr model;
    public int size;
    public byte[] data;
    public int offset;
    public long timestamp;
}
