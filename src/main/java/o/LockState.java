/*
 * Holds one shared lock flag. The nested holder creates it once, and getInstance returns it.
 */
package o;

/**
 * Singleton holding a lock state flag.
 */
public final class LockState {
    public boolean shown;

    LockState(byte unused) {
        this();
    }

    private LockState() {
    }

    public static final class Holder {
        private static final LockState INSTANCE = new LockState((byte) 0);

        public static LockState getInstance() {
            return INSTANCE;
        }
    }
}
