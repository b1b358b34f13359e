package o;

import java.util.Collection;

interface ListenerRegistry<T> {
    void addListener(ListenerSupport.Registry.Node.ListenerHandle<T> listenerHandle);

    Collection<ListenerSupport.Registry.Node.ListenerHandle<T>> getListeners();

    boolean isEmpty();
}
