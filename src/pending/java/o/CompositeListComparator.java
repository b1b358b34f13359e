/*
 * Orders two lists of TrackCandidate by three keys in turn, with a later key deciding only when
 * the earlier ones tie. The first key is each list's best element under PreferenceComparator. The
 * second is the list sizes. The third is each list's best element under SortKeyComparator.
 */
package o;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class CompositeListComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        List list = (List) obj;
        List list2 = (List) obj2;
        NativeJSSpan.TrackCandidate first = (NativeJSSpan.TrackCandidate) Collections.max(list, new PreferenceComparator());
        NativeJSSpan.TrackCandidate second = (NativeJSSpan.TrackCandidate) Collections.max(list2, new PreferenceComparator());
        // Collections.max throws NoSuchElementException when either list is empty.
        return CompareChain.start().compare(first, second, new PreferenceComparator()).compareInts(list.size(), list2.size()).compare((NativeJSSpan.TrackCandidate) Collections.max(list, new SortKeyComparator()), (NativeJSSpan.TrackCandidate) Collections.max(list2, new SortKeyComparator()), new SortKeyComparator()).result();
    }
}
