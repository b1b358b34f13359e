package app;

import androidx.media3.common.text.Cue;

import java.util.Collections;
import java.util.List;

/**
 * A decoded output buffer holding an event track; its times are shifted by the offset given with
 * the content. release() hands it back to its decoder.
 */
public abstract class EventOutputBuffer implements EventTrack {
    public int flags;
    public long time;
    private EventTrack track;
    private long offset;

    public void setContent(long time, EventTrack track, long offset) {
        this.time = time;
        this.track = track;
        this.offset = offset;
    }

    @Override
    public int getEventTimeCount() {
        return track == null ? 0 : track.getEventTimeCount();
    }

    @Override
    public long getEventTime(int index) {
        return track.getEventTime(index) + offset;
    }

    @Override
    public int getNextEventTimeIndex(long time) {
        return track.getNextEventTimeIndex(time - offset);
    }

    @Override
    public List<Cue> getItems(long time) {
        return track == null ? Collections.<Cue>emptyList() : track.getItems(time - offset);
    }

    public void clear() {
        flags = 0;
        time = 0L;
        track = null;
    }

    public abstract void release();
}
