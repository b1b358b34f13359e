/*
 * A holder that cannot be instantiated, wrapping Holder, which keeps a fixed string key.
 */
package o;

public final class EnableTarget {
    private EnableTarget() {
    }

    public static final class Holder {
        public final String key;

        public Holder(String key) {
            this.key = key;
        }
    }
}
