/*
 * Source that reads into a SegmentBuffer, reports its timeout and skips bytes.
 */
package o;

import java.io.IOException;

interface StreamSource<T> {
    long read(SegmentBuffer sink) throws IOException;

    IoTimeout timeout();

    void skip(long byteCount);
}
