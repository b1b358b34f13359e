package o;

import java.io.ByteArrayOutputStream;

/** The bytes a StreamSource reads into. */
public class SegmentBuffer extends ByteArrayOutputStream {
}
