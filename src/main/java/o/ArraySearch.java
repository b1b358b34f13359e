package o;

import java.util.Arrays;

/** Searches of sorted arrays. */
public final class ArraySearch {
    private ArraySearch() {
    }

    /**
     * The index of the last element less than the key (or equal to it, when inclusive); 0 when
     * there is none.
     */
    public static int floorIndex(long[] array, long key, boolean inclusive) {
        int index = Arrays.binarySearch(array, key);
        if (index < 0) {
            index = -(index + 2);
        } else {
            if (inclusive) {
                while (index + 1 < array.length && array[index + 1] == key) {
                    index++;
                }
            } else {
                while (index >= 0 && array[index] == key) {
                    index--;
                }
            }
        }
        return Math.max(0, index);
    }
}
