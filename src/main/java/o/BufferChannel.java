/*
 * Declares buffer access, compression and fullness checks, result polling, hour setting and
 * writing.
 */
package o;

import java.nio.ByteBuffer;

public interface BufferChannel {
    ByteBuffer getBuffer();

    boolean isCompressed();

    boolean isFull();

    ProtoBufResult<Void> pollResult();

    void setHours(long j);

    void write(boolean z);
}
