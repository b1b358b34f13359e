package o;

/** Lookups of points. */
public final class PointLookup {
    private PointLookup() {
    }

    /** The points around a key: the first, and the second (the same as the first when there is one point only). */
    public static final class Points {
        public final IndexPoint first;
        public final IndexPoint second;

        public Points(IndexPoint point) {
            this(point, point);
        }

        public Points(IndexPoint first, IndexPoint second) {
            this.first = first;
            this.second = second;
        }
    }
}
