/*
 * Holds two objects; the shorter constructors fill each missing slot with NoValue.INSTANCE rather
 * than null.
 */
package o;

public final class ObjectPair {
    final Object first;
    final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public ObjectPair() {
        this(NoValue.INSTANCE, NoValue.INSTANCE);
    }

    public ObjectPair(Object first) {
        this(first, NoValue.INSTANCE);
    }
}
