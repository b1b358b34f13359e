package o;

/** Looks up the points around a key, and the key of a value. */
public interface IndexLookup {
    PointLookup.Points getPoints(long key);

    boolean isSupported();

    long getFirst();

    long getLast();

    long findKey(long value);
}
