/*
 * Strips interleaved metadata from an upstream stream in which each run of blockSize content bytes
 * is followed by a metadata section. read returns only content bytes and hands each non-empty
 * metadata section to the BlockSink. Listeners, URI and headers pass through to upstream, while
 * open and close throw UnsupportedOperationException.
 */
package app;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

final class MetadataInterleavedDataSource implements StreamSource {
    private final StreamSource upstream;
    private final int blockSize;
    private final MetadataInterleavedDataSource.BlockSink sink;
    private final byte[] header = new byte[1];
    /**
     * Content bytes left before the next metadata header; it starts at blockSize, so the stream is
     * read as opening with content.
     */
    private int remaining;

    public MetadataInterleavedDataSource(StreamSource upstream, int blockSize,
                                         MetadataInterleavedDataSource.BlockSink sink) {
        // A size of zero or less is rejected because remaining counts down from it to reach each
        // header.
        if (blockSize <= 0) {
            throw new IllegalArgumentException();
        } else {
            this.upstream = upstream;
            this.blockSize = blockSize;
            this.sink = sink;
            this.remaining = blockSize;
        }
    }

    @Override
    public final void addListener(StreamListener transferListener) {
        this.upstream.addListener(transferListener);
    }

    @Override
    public final long open(StreamSpec spec) {
        throw new java.lang.UnsupportedOperationException();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.remaining == 0) {
            // After each block comes one length byte (in units of 16) and that many metadata bytes.
            if (this.upstream.read(this.header, 0, 1) == -1) {
                return -1;
            }

            // A header byte of 0x02 means 32 metadata bytes; 0 means none, and the largest, 0xff,
            // gives 4080.
            int metadataLength = (this.header[0] & 0xff) << 4;
            if (metadataLength != 0) {
                byte[] metadata = new byte[metadataLength];
                int position = 0;

                int bytesRead;
                // Upstream may return fewer bytes than asked for, so this loops until the section
                // is complete; end of stream inside it makes read return -1.
                for (int toRead = metadataLength; toRead > 0; position += bytesRead) {
                    bytesRead = this.upstream.read(metadata, position, toRead);
                    if (bytesRead == -1) {
                        return -1;
                    }

                    toRead -= bytesRead;
                }

                // Drop trailing zero padding.
                while (metadataLength > 0 && metadata[metadataLength - 1] == 0) {
                    --metadataLength;
                }

                // A section made only of zero padding sends nothing to the sink.
                if (metadataLength > 0) {
                    this.sink.write(new ByteChunk(metadata, metadataLength));
                }
            }

            this.remaining = this.blockSize;
        }

        // Capping the request at remaining keeps a read from running into the next header; with
        // 100 left and a length of 4096, at most 100 bytes come back.
        int bytesRead = this.upstream.read(buffer, offset, Math.min(this.remaining, length));
        if (bytesRead != -1) {
            this.remaining -= bytesRead;
        }

        return bytesRead;
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final void close() {
        throw new java.lang.UnsupportedOperationException();
    }

    public interface BlockSink {
        void write(ByteChunk chunk);
    }
}
