/*
 * Static stream and file helpers: stream copying, Android file-descriptor and media-retriever
 * wrappers, int-to-long array widening, byte-prefix checks and hex formatting. None of the helpers
 * share state; each works only on its arguments.
 */
package o;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {
    public static int copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        // Reads up to 8192 bytes at a time and returns the total copied, so a 20000-byte stream
        // takes three reads (8192, 8192, 3616) and returns 20000.
        byte[] buffer = new byte[8192];
        int i = 0;
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                return i;
            }
            i += read;
            outputStream.write(buffer, 0, read);
        }
    }

    // Fails as soon as a read returns fewer bytes than requested.
    public static void copyExactly(InputStream inputStream, OutputStream outputStream, int i) throws IOException {
        byte[] buffer = new byte[8192];
        while (i > 0) {
            // Each chunk asks for the smaller of the remaining count and the buffer size, so 10000
            // bytes are read as 8192 and then 1808. A count of zero or below copies nothing.
            int min = Math.min(i, 8192);
            int read = inputStream.read(buffer, 0, min);
            if (read == min) {
                i -= read;
                outputStream.write(buffer, 0, read);
            } else {
                throw new IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.");
            }
        }
    }

    public static class FileDescriptorCompat {
        static FileDescriptor dup(FileDescriptor fileDescriptor) throws ErrnoException {
            return Os.dup(fileDescriptor);
        }

        /**
         * Thin wrapper over lseek: j is the offset, i is the whence mode, and the return value is
         * the resulting file offset.
         */
        public static long seek(FileDescriptor fileDescriptor, long j, int i) throws ErrnoException {
            return Os.lseek(fileDescriptor, j, i);
        }

        static void close(FileDescriptor fileDescriptor) throws ErrnoException {
            Os.close(fileDescriptor);
        }
    }

    static class DataSourceSetter {
        static void attachSource(MediaMetadataRetriever mediaMetadataRetriever, MediaDataSource mediaDataSource) {
            mediaMetadataRetriever.setDataSource(mediaDataSource);
        }
    }

    /**
     * An int[] is widened element by element into a new array. A long[] is returned as the same
     * array, and any other value, including null, yields null.
     */
    static long[] toLongArray(Object obj) {
        if (obj instanceof int[]) {
            int[] ints = (int[]) obj;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = (long) ints[i];
            }
            return longs;
        } else if (obj instanceof long[]) {
            return (long[]) obj;
        } else {
            return null;
        }
    }

    // A null prefix never matches.
    static boolean startsWith(byte[] data, byte[] prefix) {
        if (prefix != null) {
            // A data array shorter than the prefix can never match. An empty prefix matches any
            // data.
            if (data.length < prefix.length) {
                return false;
            }
            for (int i = 0; i < prefix.length; i++) {
                if (data[i] != prefix[i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    static String toHex(byte[] bytes) {
        int length = bytes.length;
        // The capacity of 8 is only an initial size; the builder grows as needed, two characters
        // per byte.
        java.lang.StringBuilder sb = new java.lang.StringBuilder(8);
        for (byte b : bytes) {
            // %02x on a Byte prints its unsigned value in lowercase, so byte -1 becomes "ff" and
            // byte 10 becomes "0a".
            sb.append(String.format("%02x", new Object[]{Byte.valueOf(b)}));
        }
        return sb.toString();
    }
}
