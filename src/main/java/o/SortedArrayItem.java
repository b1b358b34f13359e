package o;

/** An entry of a priority-sorted array: a higher priority sorts first (SortedArrayComparator). */
public class SortedArrayItem {
    public int priority;
}
