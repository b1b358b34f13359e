package o;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EventMessageDecoder extends BufferMetadataDecoder {
  @Override
  public final Metadata decodeMetadata(MetadataInput metadataInput, ByteBuffer byteBuffer) {
    Metadata.Entry[] entryArray = { decode(new ByteArrayReader(byteBuffer.array(), byteBuffer.limit())) };
    return new Metadata(entryArray);
  }

  public static EventMessage decode(ByteArrayReader reader) {
    String schemeIdUri = reader.readString();
    String value = reader.readString();
    long durationMs = reader.readLong();
    long id = reader.readLong();
    // The remaining bytes up to the limit form the message payload.
    byte[] copyOfRange = Arrays.copyOfRange(reader.data, reader.position, reader.limit);
    return new EventMessage(schemeIdUri, value, durationMs, id, copyOfRange);
  }
}
