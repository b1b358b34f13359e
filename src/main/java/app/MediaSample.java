package app;

import java.nio.ByteBuffer;

/** One encoded media sample: its bytes. */
public class MediaSample {
    public ByteBuffer data;
}
