package o;

/** Writes items in sections: open, content, then the item's entry at the mark taken before it, then close. */
public interface ValueWriter {
    /** How one kind of item is written. */
    interface Adapter<T> {
        void write(ValueWriter writer, T item);
    }

    void open();

    /** The position where the next content starts. */
    int mark();

    void writeContent(DataItem item);

    /** Writes the item's entry at [mark]. */
    void writeAt(DataItem item, int mark);

    void close(DataItem item);
}
