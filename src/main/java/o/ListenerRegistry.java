package o;

import java.util.Collection;

interface ListenerRegistry<T> {
    void addListener(ListenerSupport.Registry.Node.ListenerHandle<T> listenerHandle);

    Collection<ListenerSupport.Registry.Node.ListenerHandle<T>> getListeners();

    boolean isEmpty();

    /** One listener with its state in the current iteration. */
    final class Holder {
        public Object listener;
        public boolean released;
        public boolean iterationPending;
        public EventFlags.Builder flagsBuilder = new EventFlags.Builder();
    }

    /** What is done to each listener. */
    interface Event {
        void invoke(Object listener);
    }
}
