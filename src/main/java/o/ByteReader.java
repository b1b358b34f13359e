/*
 * Declares a bulk read into a slice of a byte array that returns an int.
 */
package o;

import java.io.IOException;

public interface ByteReader {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
