/*
 * Immutable record of one data transfer: its DataSpec, URI, response headers, content length,
 * bytes read and timestamp, tagged with an id. nextId hands out ids from one counter shared by the
 * whole process, starting at 0 and rising by one per call; the counter is atomic, so concurrent
 * calls get distinct values.
 */
package app;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class TransferInfo {
    private static final AtomicLong idCounter = new AtomicLong();
    public final long id;
    public final DataSpec index;
    public final long contentLength;
    public final long bytesRead;
    public final long timestamp;
    public final Uri uri;
    public final Map<String, List<String>> headers;

    public static long nextId() {
        return idCounter.getAndIncrement();
    }

    public TransferInfo(long id, DataSpec index, long contentLength) {
        // Short form for a new transfer: the URI comes from the DataSpec, headers are empty, and
        // bytes read and timestamp are both 0.
        this(id,
                index,
                index.uri,
                Collections.emptyMap(),
                contentLength,
                0L,
                0L);
    }

    public TransferInfo(long id, DataSpec index, Uri uri,
                        Map<String, List<String>> headers,
                        long contentLength, long bytesRead,
                        long timestamp) {
        this.id = id;
        this.index = index;
        this.uri = uri;
        this.headers = headers;
        this.contentLength = contentLength;
        this.bytesRead = bytesRead;
        this.timestamp = timestamp;
    }
}
