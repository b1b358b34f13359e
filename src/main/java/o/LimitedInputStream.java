/*
 * Input stream wrapper that, after mark(readlimit), refuses to read or skip more than readlimit
 * bytes until reset clears the limit. Integer.MIN_VALUE in remaining means no limit, and each read
 * or skip subtracts the bytes it actually consumed.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    private int remaining = Integer.MIN_VALUE;

    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
    }

    public final void mark(int readlimit) {
        synchronized (this) {
            super.mark(readlimit);
            // Example: mark(3), then read(buf, 0, 10) is clamped to 3; once those 3 bytes are
            // read, remaining is 0 and further reads return -1.
            remaining = readlimit;
        }
    }

    public final int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }
        int read = super.read();
        int current = remaining;
        if (current != Integer.MIN_VALUE) {
            // The count is lowered by one even when the underlying read hits end of stream.
            remaining = (int) (((long) current) - 1);
        }
        return read;
    }

    public final int read(byte[] buffer, int off, int len) throws IOException {
        len = (int) clampToLimit((long) len);
        if (len == -1) {
            return -1;
        }
        len = super.read(buffer, off, len);
        long readCount = (long) len;
        int current = remaining;
        // An end-of-stream result of -1 leaves the count untouched, so it is not added back to
        // remaining.
        if (!(current == Integer.MIN_VALUE || readCount == -1)) {
            remaining = (int) (((long) current) - readCount);
        }
        return len;
    }

    public final void reset() throws IOException {
        synchronized (this) {
            super.reset();
            // Restoring the sentinel lifts the limit, so reads after reset are passed straight
            // through.
            remaining = Integer.MIN_VALUE;
        }
    }

    public final long skip(long n) throws IOException {
        n = clampToLimit(n);
        if (n == -1) {
            // With the limit used up, skip reports 0 bytes skipped instead of passing -1 on.
            return 0;
        }
        n = super.skip(n);
        long current = (long) remaining;
        if (!(current == -2147483648L || n == -1)) {
            remaining = (int) (current - n);
        }
        return n;
    }

    public final int available() throws IOException {
        int current = remaining;
        // Under a limit, available never reports more than the bytes still allowed.
        return current == Integer.MIN_VALUE ? super.available() : Math.min(current, super.available());
    }

    // Returns -1 when the mark limit is used up, otherwise the request capped at what is left.
    private long clampToLimit(long requestedLength) {
        int current = remaining;
        if (current == 0) {
            return -1;
        }
        if (current == Integer.MIN_VALUE) {
            return requestedLength;
        }
        long limit = (long) current;
        return requestedLength > limit ? limit : requestedLength;
    }
}
