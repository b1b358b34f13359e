/*
 * Holds one shared instance in a nested Holder, created when Holder is first initialized by
 * getInstance.
 */
package o;

public final class Singleton {
    public static final class Holder {

        private static final Singleton INSTANCE = new Singleton((byte) 0);

        public static Singleton getInstance() {
            return INSTANCE;
        }
    }

    private Singleton() {
    }

    Singleton(byte singleton) {
        this();
    }
}
