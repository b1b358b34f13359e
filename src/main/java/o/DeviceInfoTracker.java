/*
 * Subclass of LazyBroadcastCoroutine that only supplies the fixed name "dinf" to it.
 */
package o;

public final class DeviceInfoTracker extends LazyBroadcastCoroutine {
    public DeviceInfoTracker() {
        super("dinf");
    }
}
