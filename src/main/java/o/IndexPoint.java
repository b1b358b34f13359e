package o;

/** A point of a seek index: a key (a time) and the position it maps to. */
public final class IndexPoint {
    public final long key;
    public final long position;

    public IndexPoint(long key, long position) {
        this.key = key;
        this.position = position;
    }
}
