/*
 * Creates one SharedObject at class initialization and returns that same object on every call.
 */
package o;

public final class InstanceHolder {
    private static final SharedObject instance = SharedObjectFactory.create();

    public static final SharedObject getInstance() {
        return instance;
    }
}
