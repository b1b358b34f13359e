/*
 * Orders SortedArrayItem objects by descending priority.
 */
package o;

import java.util.Comparator;

public final class SortedArrayComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        SortedArrayItem sortedArrayItem = (SortedArrayItem) obj;
        // Subtracting the first priority from the second puts higher priorities first: priorities
        // 5 and 2 give 2 - 5 = -3, so the 5 sorts ahead.
        return ((SortedArrayItem) obj2).priority - sortedArrayItem.priority;
    }
}
