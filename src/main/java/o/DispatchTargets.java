package o;

/** Finds what a held target dispatches texts through (o.DispatchRunnable). */
public final class DispatchTargets {
    private DispatchTargets() {
    }

    /** Takes a text and hands it on. */
    public interface Target {
        void dispatch(String text);
    }

    /** The target itself, which must be a Target. */
    public static Target resolve(Object target) {
        return (Target) target;
    }
}
