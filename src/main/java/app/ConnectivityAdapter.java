/*
 * Callback that casts its argument to Connectivity and passes the stored listener to its
 * onConnectivityChanged; other argument types throw ClassCastException.
 */
package app;

public final class ConnectivityAdapter implements Observer.Callback {

    public final Connectivity.Listener listener;

    @Override
    public final void accept(Object obj) {
        Connectivity.Listener listener = this.listener;
        ((Connectivity) obj).onConnectivityChanged(listener);
    }

    public ConnectivityAdapter(Connectivity.Listener listener) {
        this.listener = listener;
    }
}
