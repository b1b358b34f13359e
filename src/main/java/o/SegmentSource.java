/*
 * Segment source that exposes its segments and deserializer, reads itself from a SegmentInput, and
 * writes a start-to-end range to outputs that Resolver looks up by id; Factory creates instances.
 */
package o;

import java.io.IOException;
import java.util.List;

public interface SegmentSource {

    public interface Factory {
        SegmentSource create(int type, Segment segment, boolean enabled, List<Segment> segments, SegmentOutput output);
    }

    public interface Resolver {
        SegmentOutput resolve(int id);
    }

    Segment[] getSegments();

    SegmentDeserializer getDeserializer();

    boolean readFrom(SegmentInput input) throws IOException;

    void writeTo(Resolver resolver, long start, long end);
}
