/*
 * Event that hands its stored state to whichever listener invoke receives; the listener must be a
 * StateListener, or the cast fails.
 */
package internal;

public final class StateDispatchEvent implements ListenerSet.Event {

    public final StateListener.State callback;

    public StateDispatchEvent(StateListener.State state) {
        this.callback = state;
    }

    @Override
    public final void invoke(Object listener) {
        StateListener.State state = this.callback;
        ((StateListener) listener).onState(state);
    }
}
