/*
 * Adapts a media DataSource to an InputStream that opens the source on the first read rather than
 * at construction. The single-byte and array reads all funnel into the three-argument read, which
 * opens once, forwards to the source and keeps a running byte count. After close, reads throw
 * IllegalStateException, and repeated closes reach the source only once.
 */
package o;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import java.io.IOException;
import java.io.InputStream;

public final class LazyOpenInputStream extends InputStream {
    public final DataSource opener;
    public final DataSpec index;
    public boolean opened = false;
    private boolean closed = false;
    private long bytesRead;
    private final byte[] singleByte;

    public LazyOpenInputStream(DataSource atomicFile, DataSpec base) {
        this.opener = atomicFile;
        this.index = base;
        this.singleByte = new byte[1];
    }

    @Override
    public final int read() throws IOException {
        // Masking with 255 turns a stored byte such as -1 (0xFF) into 255, which keeps -1 free to
        // mean end of data.
        int bytesRead = read(singleByte) != -1 ? singleByte[0] & 255 : -1;
        return bytesRead;
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        int read = read(bArr, 0, bArr.length);
        return read;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        if (!this.closed) {
            // The source is opened on the first read
            if (!this.opened) {
                this.opener.open(this.index);
                // Set only after open returns, so if open throws, the stream stays unopened and
                // the next read tries to open again.
                this.opened = true;
            }
            int count = this.opener.read(bArr, i, i2);
            // An end-of-data result of -1 is not added to bytesRead, so the count holds only bytes
            // actually delivered.
            if (count != -1) {
                this.bytesRead += count;
                return count;
            }
        } else {
            throw new IllegalStateException();
        }
        return -1;
    }

    @Override
    public final void close() throws IOException {
        // Closing a stream that was never read still calls the source's close; the flag then turns
        // later closes into no-ops.
        if (!this.closed) {
            this.opener.close();
            this.closed = true;
        }
    }
}
