package o;

/** Seek tables of a stream. */
public final class SeekTable {
    private SeekTable() {
    }

    /** The positions around a time: the first, and the second (the same as the first when there is one only). */
    public static final class Points {
        public final TimedPosition first;
        public final TimedPosition second;

        public Points(TimedPosition position) {
            this(position, position);
        }

        public Points(TimedPosition first, TimedPosition second) {
            this.first = first;
            this.second = second;
        }
    }
}
