/*
 * Serializes an EventMessage into bytes by writing its fields in a fixed order through one reused
 * buffer. The stream pair is instance state, so one encode call on an encoder must finish before
 * the next starts.
 */
package o;

import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class EventMessageEncoder {
    private final ByteArrayOutputStream byteStream = new ByteArrayOutputStream(512);
    private final DataOutputStream dataStream = new DataOutputStream(this.byteStream);

    public final byte[] encode(EventMessage eventMessage) {
        // Clears bytes left by the previous call; without this, each result would also contain the
        // earlier ones.
        this.byteStream.reset();
        try {
            DataOutputStream dataOutputStream = this.dataStream;
            // writeBytes keeps only the low eight bits of each char, so each character becomes
            // exactly one byte.
            dataOutputStream.writeBytes(eventMessage.schemeIdUri);
            this.dataStream.writeByte(0);
            String str = eventMessage.value;
            // A null value is written as an empty string so its zero terminator still follows and
            // later fields keep their positions.
            if (str == null) {
                str = "";
            }
            DataOutputStream dataOutputStream2 = this.dataStream;
            dataOutputStream2.writeBytes(str);
            this.dataStream.writeByte(0);
            // Duration and id are written as 8-byte big-endian longs; for example, scheme "ab", a
            // null value and 3 data bytes give 2+1+0+1+8+8+3 = 23 bytes.
            this.dataStream.writeLong(eventMessage.durationMs);
            this.dataStream.writeLong(eventMessage.id);
            this.dataStream.write(eventMessage.messageData);
            this.dataStream.flush();
            return this.byteStream.toByteArray();
        } catch (IOException e) {
            // DataOutputStream declares IOException even though this in-memory target does not
            // produce one, so it is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
