package o;

import androidx.media3.common.text.Cue;

import java.util.List;

/** A subtitle: its items at a time, and the times its items change (a mangled name of the first commit's). */
public interface MobileSegmentMobileIncrementalDataTouchDataCompanion {
    /** The items shown at a time. */
    List<Cue> getItems(long time);

    /** The time of the change with the given index. */
    long getChangeTime(int index);

    /** The index of the first change after a time, or -1 when there is none. */
    int getNextChangeIndex(long time);

    /** The number of changes. */
    int getChangeCount();
}
