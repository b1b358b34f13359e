/*
 * Base for track selections over a TrackGroup. The constructor copies the chosen formats, sorts
 * them with TrackFormatComparator, and records each sorted entry's index back in the group.
 * Callers address tracks by selection index, from 0 to size - 1, and translate with
 * getIndexInTrackGroup and indexOf. Per-track exclusion deadlines are compared against
 * SystemClock.elapsedRealtime. getSelectedIndex, which is not defined here, decides which entry
 * getSelectedFormat and getSelectedIndexInTrackGroup return.
 */
package o;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;

public abstract class BaseTrackSelection implements TrackSelection {
    /**
     * Lazily computed hash. A value of 0 means not yet computed, so a hash that really is 0 is
     * recomputed on each call.
     */
    private int cachedHashCode;
    /**
     * Per selection index, the elapsedRealtime in milliseconds until which that track is excluded.
     * All values start at 0, so no track starts excluded.
     */
    private final long[] excludeUntilTimes;
    private final TrackFormat[] formats;
    /**
     * Maps each sorted selection index to the track's index within group.formats; length() returns
     * the size of this array.
     */
    protected final int[] length;
    public final int size;
    protected final TrackGroup group;
    private final int type;

    @Override // o.TrackSelection
    public void onEnabled() {
    }

    @Override // o.TrackSelection
    public void onDisabled() {
    }

    @Override // o.TrackSelection
    public void onPlaybackSpeed(float f) {
    }

    public BaseTrackSelection(TrackGroup trackGroup, int... iArr) {
        this(trackGroup, iArr, 0);
    }

    public BaseTrackSelection(TrackGroup trackGroup, int[] iArr, int i) {
        // An empty selection fails with IllegalStateException. Every index in iArr must be valid
        // for group.formats, or the copy below throws ArrayIndexOutOfBoundsException.
        Assertions.checkState(iArr.length > 0);
        this.type = i;
        this.group = trackGroup;
        int length2 = iArr.length;
        this.size = length2;
        this.formats = new TrackFormat[length2];
        for (int i3 = 0; i3 < iArr.length; i3++) {
            this.formats[i3] = trackGroup.formats[iArr[i3]];
        }
        // Sorting reorders the selection, so index 0 is the comparator's first format, not the
        // format at iArr[0].
        Arrays.sort(this.formats, new TrackFormatComparator());
        this.length = new int[this.size];
        // Each sorted format is found in the group by identity (==), and the first matching slot
        // wins. Example: group [A, B, C] and iArr {2, 0}; if the comparator puts A before C, the
        // result is {0, 2}.
        for (int i2 = 0; i2 < this.size; i2++) {
            // Position of the sorted format within the group, or -1 if it is not there
            int index = -1;
            for (int j = 0; j < trackGroup.formats.length; j++) {
                if (this.formats[i2] == trackGroup.formats[j]) {
                    index = j;
                    break;
                }
            }
            this.length[i2] = index;
        }
        this.excludeUntilTimes = new long[this.size];
    }

    @Override // o.TrackSelection
    public final TrackGroup getTrackGroup() {
        return this.group;
    }

    @Override // o.TrackSelection
    public final int length() {
        return this.length.length;
    }

    @Override // o.TrackSelection
    public final TrackFormat getFormat(int i) {
        return this.formats[i];
    }

    @Override // o.TrackSelection
    public final int getIndexInTrackGroup(int i) {
        return this.length[i];
    }

    /**
     * Matches by reference rather than equals, and returns -1 when the format is not in the
     * selection.
     */
    @Override // o.TrackSelection
    public final int indexOf(TrackFormat trackFormat) {
        for (int i = 0; i < this.size; i++) {
            if (this.formats[i] == trackFormat) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reverse of getIndexInTrackGroup: it returns the selection index for a group index, or -1 if
     * that index is absent.
     */
    @Override // o.TrackSelection
    public final int indexOf(int i) {
        for (int i2 = 0; i2 < this.size; i2++) {
            if (this.length[i2] == i) {
                return i2;
            }
        }
        return -1;
    }

    /**
     * By default the whole queue is kept.
     */
    @Override // o.TrackSelection
    public int evaluateQueueSize(long j, List<? extends QueueEntry> list) {
        return list.size();
    }

    @Override // o.TrackSelection
    public final TrackFormat getSelectedFormat() {
        return this.formats[getSelectedIndex()];
    }

    @Override // o.TrackSelection
    public final int getSelectedIndexInTrackGroup() {
        return this.length[getSelectedIndex()];
    }

    @Override // o.TrackSelection
    public final boolean exclude(int i, long j) {
        // z starts true if track i is already excluded. Otherwise the loop sets it true once some
        // other track is not excluded. Example: size 2 with track 1 excluded, exclude(0) ends with
        // z false and returns false, so the last usable track is kept.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        boolean z = this.excludeUntilTimes[i] > elapsedRealtime;
        for (int i2 = 0; i2 < this.size && !z; i2++) {
            z = (i2 == i || this.excludeUntilTimes[i2] > elapsedRealtime) ? false : true;
        }
        if (!z) {
            return false;
        }
        // The new deadline comes from Util.toValue applied to now and j. Math.max means an
        // existing, later deadline is never shortened.
        long[] jArr = this.excludeUntilTimes;
        jArr[i] = Math.max(jArr[i], ((Long) Util.toValue(new Object[]{Long.valueOf(elapsedRealtime), Long.valueOf(j)}, 1717534770, -1717534756, (int) System.currentTimeMillis())).longValue());
        return true;
    }

    @Override // o.TrackSelection
    public final boolean isExcluded(int i, long j) {
        // j is compared directly with the stored deadline, so it must use the elapsedRealtime time
        // base.
        return this.excludeUntilTimes[i] > j;
    }

    @Override
    public int hashCode() {
        // Using the group's identity hash matches the == check in equals, so equal selections
        // produce equal hashes.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = (System.identityHashCode(this.group) * 31) + Arrays.hashCode(this.length);
        }
        return this.cachedHashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseTrackSelection baseTrackSelection = (BaseTrackSelection) obj;
        // The group is compared by reference and the sorted index arrays by content. Exclusion
        // state and subclass fields are ignored, and the getClass check keeps different subclasses
        // unequal.
        return this.group == baseTrackSelection.group && Arrays.equals(this.length, baseTrackSelection.length);
    }
}
