/*
 * Indexes timed cue bindings by time. It stores each binding's start and end side by side, keeps a
 * sorted copy of all those times, and reports which cues are active at a given time.
 */
package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

final class TimeIndex implements TimeIndexSource {
    private final java.util.List<TimedBinding> bindings;
    private final long[] interleaved;
    private final long[] sortedTimes;

    public TimeIndex(java.util.List<TimedBinding> list) {
        this.bindings = Collections.unmodifiableList(new ArrayList(list));
        // Binding i has its start at 2i and its end at 2i+1; bindings [0,5] and [2,3] give
        // [0,5,2,3], and the sorted copy is [0,2,3,5].
        this.interleaved = new long[(list.size() << 1)];
        for (int i = 0; i < list.size(); i++) {
            TimedBinding timedBinding = list.get(i);
            int i2 = i << 1;
            this.interleaved[i2] = timedBinding.startUs;
            this.interleaved[i2 + 1] = timedBinding.endUs;
        }
        long[] jArr = this.interleaved;
        this.sortedTimes = Arrays.copyOf(jArr, jArr.length);
        Arrays.sort(this.sortedTimes);
    }

    @Override // o.TimeIndexSource
    public final int indexOf(long j) {
        int index = Searches.searchCeiling(this.sortedTimes, j, false);
        long[] jArr = this.sortedTimes;
        // A search result at or past the last index is reported as -1.
        if (index >= jArr.length) {
            return -1;
        }
        return index;
    }

    @Override // o.TimeIndexSource
    public final int size() {
        // Counts start and end times, which is two per binding.
        return this.sortedTimes.length;
    }

    @Override // o.TimeIndexSource
    public final long getTimeUs(int i) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        long[] jArr = this.sortedTimes;
        if (i < jArr.length) {
            return jArr[i];
        }
        throw new IllegalArgumentException();
    }

    @Override // o.TimeIndexSource
    public final java.util.List<Cue> getCues(long j) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < this.bindings.size(); i++) {
            long[] jArr = this.interleaved;
            int i2 = i << 1;
            // A binding is active when start <= j < end; at j=3 the example above matches only
            // [0,5], because the end is exclusive.
            if (jArr[i2] <= j) {
                int i3 = i2 + 1;
                if (j < jArr[i3]) {
                    TimedBinding timedBinding = this.bindings.get(i);
                    // Cues whose position equals -Float.MAX_VALUE are set aside for restacking;
                    // all others are returned unchanged, in binding order.
                    if (timedBinding.cue.position == -3.4028235E38f) {
                        arrayList2.add(timedBinding);
                    } else {
                        arrayList.add(timedBinding.cue);
                    }
                }
            }
        }
        Collections.sort(arrayList2, new StartComparator());
        for (int i4 = 0; i4 < arrayList2.size(); i4++) {
            Cue cue = ((TimedBinding) arrayList2.get(i4)).cue;
            Cue.Builder builder = new Cue.Builder(cue, (byte) 0);
            // After the StartComparator sort, the first set-aside cue gets zIndex -1, the second
            // -2, and so on; each gets anchorType 1 and is added after the positioned cues.
            builder.zIndex = -1 - i4;
            builder.anchorType = 1;
            arrayList.add(builder.build());
        }
        return arrayList;
    }
}
