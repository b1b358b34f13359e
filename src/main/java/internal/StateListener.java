package internal;

public interface StateListener {
    void onState(State state);

    /** A state the listener is told of. */
    final class State {
    }
}
