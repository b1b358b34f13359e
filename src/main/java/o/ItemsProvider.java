package o;

import androidx.media3.common.text.Cue;

import java.util.Collections;
import java.util.List;

final class ItemsProvider implements MobileSegmentMobileIncrementalDataTouchDataCompanion {
    /**
     * Shared instance with no items.
     */
    public static final ItemsProvider EMPTY = new ItemsProvider();
    private final List<Cue> items;

    public ItemsProvider(Cue actionsData) {
        this.items = Collections.singletonList(actionsData);
    }

    private ItemsProvider() {
        this.items = Collections.emptyList();
    }

    @Override
    public final List<Cue> getItems(long time) {
        // Negative times give no items; any time from zero on gives the single item, or none for
        // EMPTY.
        return time >= 0 ? this.items : Collections.<Cue>emptyList();
    }

    @Override
    public final long getChangeTime(int i) {
        if (i != 0) {
            throw new IllegalArgumentException();
        }
        return 0L;
    }

    @Override
    public final int getNextChangeIndex(long time) {
        return time < 0 ? 0 : -1;
    }

    @Override
    public final int getChangeCount() {
        return 1;
    }
}
