package app;

/**
 * Reports connectivity changes to a Listener (ConnectivityAdapter).
 */
public interface Connectivity {
    interface Listener {
    }

    void onConnectivityChanged(Listener listener);
}
