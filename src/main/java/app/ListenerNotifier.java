package app;

public final class ListenerNotifier implements Callback {
    /** What is done to each listener. */
    public interface Action {
        void accept(Object obj);
    }

    /**
     * Each object must be a ListenerList.Entry; anything else throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((ListenerList.Entry) obj).listener.onEvent();
    }
}
