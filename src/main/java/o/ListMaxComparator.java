/*
 * Orders two lists of NativeJSSpan.RankedTrack by their natural-order maximum elements, compared
 * through compareRank; Collections.max throws NoSuchElementException on an empty list.
 */
package o;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ListMaxComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ((NativeJSSpan.RankedTrack) Collections.max((List) obj)).compareRank((NativeJSSpan.RankedTrack) Collections.max((List) obj2));
    }
}
