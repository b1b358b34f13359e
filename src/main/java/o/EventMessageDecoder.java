/*
 * Decodes an event message from raw metadata bytes. The overridden decode wraps the buffer's
 * backing array in a ParsableByteArray, and the static decode reads the fields in a fixed order
 * and wraps the single result in a Metadata.
 */
package o;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EventMessageDecoder extends SimpleMetadataDecoder {
  @Override
  public final Metadata decode(MetadataInputBuffer metadataInput, ByteBuffer byteBuffer) {
    // This needs an array-backed buffer, and reading starts at index 0 of that array whatever the
    // buffer's position; only bytes below limit() are visible.
    Metadata.Entry[] entryArray = { decode(new ParsableByteArray(byteBuffer.array(), byteBuffer.limit())) };
    return new Metadata(entryArray);
  }

  public static EventMessage decode(ParsableByteArray reader) {
    // The field order must match the writer: two null-terminated strings, then two 8-byte longs,
    // then the payload.
    String schemeIdUri = reader.readNullTerminatedString();
    String value = reader.readNullTerminatedString();
    long durationMs = reader.readLong();
    long id = reader.readLong();
    // The remaining bytes up to the limit form the message payload.
    byte[] copyOfRange = Arrays.copyOfRange(reader.getData(), reader.getPosition(), reader.limit());
    return new EventMessage(schemeIdUri, value, durationMs, id, copyOfRange);
  }
}
