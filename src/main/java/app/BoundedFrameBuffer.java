/*
 * Holds frames keyed by frame id up to a fixed count and refuses new ones once full; offer locks
 * on the instance, and room is freed only by code that edits the public frames map.
 */
package app;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbcq;

import java.util.HashMap;
import java.util.Map;

public final class BoundedFrameBuffer {

    private final int capacity;
    public final Map frames;

    public BoundedFrameBuffer(int capacity) {
        this.capacity = capacity;
        this.frames = new HashMap();
    }

    public final boolean offer(Object frame, long frameId) {
        synchronized (this) {
            // With capacity 3 and 3 entries even a known id is refused, while below capacity a
            // repeated id overwrites its frame.
            if (this.frames.size() != this.capacity) {
                this.frames.put(Long.valueOf(frameId), frame);
                return true;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Buffer is full. Drop frame ");
            sb.append(frameId);
            // A refused frame is reported to zbcq.zba.zbc with its id.
            zbcq.zba.zbc(this, sb.toString());
            return false;
        }
    }
}
