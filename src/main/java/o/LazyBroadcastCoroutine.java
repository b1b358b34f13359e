package o;

/** A tracker known by its short name. */
public abstract class LazyBroadcastCoroutine {
    public final String name;

    protected LazyBroadcastCoroutine(String name) {
        this.name = name;
    }
}
