package o;

import java.util.Collection;

interface ListenerRegistry<T> {
    void addListener(ListenerSupport.Registry.Node.ListenerHandle<T> listenerHandle);

    Collection<ListenerSupport.Registry.Node.ListenerHandle<T>> getListeners();

    boolean isEmpty();

    /** What is done to each listener. */
    interface Event {
        void invoke(Object listener);
    }
}
