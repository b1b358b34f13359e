package app;

import java.nio.ByteBuffer;

/** The bytes of one packet that a StreamReader decodes. */
public class ReaderInput {
    public ByteBuffer data;
    public long timeUs;
}
