package internal;

/**
 * The entry of the app's encoded-value table. The table itself is not part of this source, so
 * nothing is decoded here and every key answers null.
 */
public final class ValueDecoder {
    public static final Object state = null;

    private ValueDecoder() {
    }

    public static Object decode(Object[] args, int key, int salt, int stamp) {
        return common.ServiceLocator.dispatch(args, key, salt, stamp);
    }
}
