package o;

/**
 * The duration CanvasOps.setTargetWithDefault uses when none is given.
 */
public final class TargetMode {
    public static final Defaults DEFAULTS = new Defaults();

    public static final class Defaults {
        /** No animation: the target is set at once. */
        public static int getDefault() {
            return 0;
        }
    }
}
