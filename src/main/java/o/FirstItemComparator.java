/*
 * Orders two lists by casting each list's first element to NativeJSSpan.GroupedTrack and comparing
 * them with compareOrder; an empty list makes get(0) throw.
 */
package o;

import java.util.Comparator;
import java.util.List;

public final class FirstItemComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ((NativeJSSpan.GroupedTrack) ((List) obj).get(0)).compareOrder((NativeJSSpan.GroupedTrack) ((List) obj2).get(0));
    }
}
