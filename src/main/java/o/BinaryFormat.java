package o;

/** The parts of a binary (ELF) file that its readers fill: a header, values and value pairs. */
public final class BinaryFormat {
    private BinaryFormat() {
    }

    /** The byte order, and where and how large the entries are. */
    public static class Header {
        public boolean bigEndian;
        public long offset;
        public int entrySize;
    }

    /** A single value read from the file. */
    public abstract static class Value {
        public long value;
    }

    /** Two values read from one entry. */
    public abstract static class Entry {
        public long first;
        public long second;
    }
}
