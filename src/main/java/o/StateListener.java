package o;

public interface StateListener {
    void onStateChanged(State state, boolean flag);

    /** A state the listener is told of. */
    final class State {
    }

    /** What a state change is about. */
    final class Target {
    }
}
