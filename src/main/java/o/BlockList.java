/*
 * Holds a version number and a list of entries, each an immutable record of a name, a string
 * value, and an offset and length.
 */
package o;

import java.util.List;

final class BlockList {
    public final long version;

    public BlockList(long version, List<Entry> entries) {
        this.version = version;
        this.entries = entries;
    }

    public final List<Entry> entries;

    public static final class Entry {
        public final String name;
        public final long offset;
        public final long length;
        public final String value;

        /**
         * The parameter order puts value before offset and length, unlike the field order.
         */
        public Entry(String name, String value, long offset, long length) {
            this.name = name;
            this.value = value;
            this.offset = offset;
            this.length = length;
        }
    }
}
