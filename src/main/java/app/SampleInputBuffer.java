package app;

import java.nio.ByteBuffer;

/** An input buffer holding one sample's bytes, its time and its flags. */
public class SampleInputBuffer {
    public int flags;
    public long time;
    public ByteBuffer data = ByteBuffer.allocate(0);

    /** Empties the buffer for the next sample. */
    public void clear() {
        flags = 0;
        time = 0L;
        data.clear();
    }
}
