package o;

/** The points around a time: the first, and the second (the same as the first when there is one point only). */
public final class PointPair {
    public final IndexPoint first;
    public final IndexPoint second;

    public PointPair(IndexPoint point) {
        this(point, point);
    }

    public PointPair(IndexPoint first, IndexPoint second) {
        this.first = first;
        this.second = second;
    }
}
