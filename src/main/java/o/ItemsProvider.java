/*
 * Subtitle holding at most one cue, with a single event at time zero: cues are returned for any
 * time from zero on and none before it, and EMPTY holds no cue at all.
 */
package o;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.Subtitle;

import java.util.Collections;
import java.util.List;

final class ItemsProvider implements Subtitle {
    public static final ItemsProvider EMPTY = new ItemsProvider();
    private final List<Cue> items;

    public ItemsProvider(Cue cue) {
        this.items = Collections.singletonList(cue);
    }

    private ItemsProvider() {
        this.items = Collections.emptyList();
    }

    @Override
    public final List<Cue> getCues(long time) {
        return time >= 0 ? this.items : Collections.<Cue>emptyList();
    }

    @Override
    public final long getEventTime(int i) {
        if (i != 0) {
            throw new IllegalArgumentException();
        }
        return 0L;
    }

    @Override
    public final int getNextEventTimeIndex(long time) {
        // Before zero the next event is index 0; from zero on there is none, which is signaled by
        // -1.
        return time < 0 ? 0 : -1;
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }
}
