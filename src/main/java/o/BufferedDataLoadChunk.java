/*
 * Reads a data source's whole response into a growing byte array and hands the bytes to a
 * subclass. load() opens the source and reads in 16 KiB steps until end of input or until
 * cancelLoad() is called. It then passes the bytes to onLoaded unless the load was canceled, and
 * it closes the source in every case.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.chunk.Chunk;
import java.io.IOException;
import java.util.Arrays;

public abstract class BufferedDataLoadChunk
extends Chunk {
    private volatile boolean canceled;
    public byte[] data;

    public BufferedDataLoadChunk(DataSource dataSource, DataSpec dataSpec, Format format, int reason, Object tag, byte[] initialData) {
        super(dataSource, dataSpec, 3, format, reason, tag, -9223372036854775807L, -9223372036854775807L);
        // A null initial buffer becomes an empty array, so the first pass of the loop grows it to
        // 16384 bytes.
        if (initialData == null) {
            initialData = Util.EMPTY_BYTE_ARRAY;
        }
        this.data = initialData;
    }

    @Override
    public final void cancelLoad() {
        this.canceled = true;
    }

    @Override
    public final void load() throws IOException {
        try {
            this.dataSource.open(this.dataSpec);
            int bytesRead = 0;
            int length = 0;
            // Stops when read returns -1 or cancelLoad() sets the volatile flag from another thread.
            while (bytesRead != -1 && !this.canceled) {
                byte[] buffer = this.data;
                // Grow the buffer so that another 16 KiB read fits.
                if (buffer.length < length + 16384) {
                    this.data = Arrays.copyOf(buffer, buffer.length + 16384);
                }
                bytesRead = this.dataSource.read(this.data, length, 16384);
                if (bytesRead != -1) {
                    length += bytesRead;
                }
            }
            if (!this.canceled) {
                // The array can be longer than the bytes actually read, so subclasses must use
                // only the first length bytes.
                this.onLoaded(this.data, length);
            }
        } finally {
            // Closing in finally releases the source even when open or read throws, and a failure
            // to close is ignored so it cannot hide that exception.
            DataSource dataSource = this.dataSource;
            if (dataSource != null) {
                try {
                    dataSource.close();
                } catch (IOException ignored) {}
            }
        }
    }

    protected abstract void onLoaded(byte[] data, int length) throws IOException;
}
