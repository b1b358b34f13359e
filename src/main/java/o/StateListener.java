package o;

public interface StateListener {
    /** What a state change is about. */
    final class Target {
    }
}
