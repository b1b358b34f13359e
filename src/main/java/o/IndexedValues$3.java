package o;

/** The entry step of IndexedValues' third inner class: an entry is told its index. */
public final class IndexedValues$3 {
    private IndexedValues$3() {
    }

    static void access$4900(int index, IndexedValues.Entry entry) {
        entry.index = index;
    }
}
