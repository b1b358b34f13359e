package o;

/** An item of a pool, told back to its release listener. */
public interface PooledItem {
    interface ReleaseListener {
        void onRelease(PooledItem item);
    }
}
