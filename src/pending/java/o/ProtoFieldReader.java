/*
 * Walks a buffer of type-size-body records. For each record of type 4 that is at least 8 bytes
 * long and whose header bytes match fixed values, it hands the body to every FieldHandler through
 * readField. The reader position is shared: readFields leaves it inside the record body before
 * calling readField, then always seeks to the record's end. A header cut short or a size that
 * overruns the buffer is reported through Diagnostics and jumps to the limit, which ends the walk.
 */
package o;

public final class ProtoFieldReader {
    public static void readFields(long j, ByteReader byteReader, FieldHandler[] fieldHandlerArr) {
        while (true) {
            // One remaining byte cannot hold both a type and a size, so the walk stops there
            // without reporting.
            if (byteReader.limit - byteReader.position <= 1) {
                return;
            }
            // Type and size are each a run of 0xFF bytes plus a final byte, summed up.
            int type = 0;
            int b;
            do {
                if (byteReader.limit - byteReader.position == 0) {
                    // -1 marks a header that ran past the limit; the size loop then finds no bytes
                    // and also yields -1, which routes to the report branch.
                    type = -1;
                    break;
                }
                b = byteReader.buffer[byteReader.position++] & 255;
                // Bytes 0xFF 0xFF 0x05 give type 255 + 255 + 5 = 515, while a lone 0x04 gives 4.
                type += b;
            } while (b == 255);
            int size = 0;
            do {
                if (byteReader.limit - byteReader.position == 0) {
                    size = -1;
                    break;
                }
                b = byteReader.buffer[byteReader.position++] & 255;
                size += b;
            } while (b == 255);
            // next is fixed before any body bytes are read, so however far the type-4 branch
            // advances, the final seek lands at the record's end.
            int next = byteReader.position + size;
            // The body must fit in what remains: with 10 bytes left, a size of 12 is rejected.
            if (size != -1 && size <= byteReader.limit - byteReader.position) {
                if (type == 4 && size >= 8) {
                    int code = byteReader.buffer[byteReader.position++] & 255;
                    int peekByte = ((byteReader.buffer[byteReader.position++] & 255) << 8)
                            | (byteReader.buffer[byteReader.position++] & 255);
                    // A 4-byte int follows only when the two-byte provider code is 49; with 47,
                    // one byte is skipped after the data type.
                    int readInt = peekByte == 49 ? byteReader.readInt() : 0;
                    int dataType = byteReader.buffer[byteReader.position++] & 255;
                    if (peekByte == 47) {
                        byteReader.seek(byteReader.position + 1);
                    }
                    // The header bytes are consumed even when the checks fail; the seek to next
                    // below undoes that for rejected records.
                    boolean valid = code == 181 && (peekByte == 49 || peekByte == 47) && dataType == 3;
                    if (peekByte == 49) {
                        valid &= readInt == 1195456820;
                    }
                    if (valid) {
                        readField(j, byteReader, fieldHandlerArr);
                    }
                }
            } else {
                // Reports the bad record and sets next to the limit, so the loop's next length
                // check returns.
                Diagnostics.report();
                next = byteReader.limit;
            }
            byteReader.seek(next);
        }
    }

    /**
     * Reads one flag byte and, only when bit 0x40 is set, skips one more byte and replays the rest
     * to every handler. The low five bits times 3 give the length: a flag byte of 0x45 yields 5 *
     * 3 = 15.
     */
    public static void readField(long j, ByteReader byteReader, FieldHandler[] fieldHandlerArr) {
        byte[] bArr = byteReader.buffer;
        int i = byteReader.position;
        byteReader.position = i + 1;
        byte b = bArr[i];
        if ((b & 64) != 0) {
            byteReader.seek(byteReader.position + 1);
            int i2 = (b & 31) * 3;
            int i3 = byteReader.position;
            for (FieldHandler fieldHandler : fieldHandlerArr) {
                // Each handler starts from the same saved position, so one handler's reads do not
                // move where the next one begins.
                byteReader.seek(i3);
                fieldHandler.handle(byteReader, i2);
                // When j equals -9223372036854775807 (Long.MIN_VALUE + 1), only the buffer-reading
                // call is made for each handler.
                if (j != -9223372036854775807L) {
                    fieldHandler.handle(j, 1, i2, 0, null);
                }
            }
        }
    }
}
