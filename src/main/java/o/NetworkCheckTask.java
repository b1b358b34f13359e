/*
 * Background check that refreshes the receiver's connection flag and the shared connection name,
 * then calls the receiver's hooks and logs the result. onSuccess reads the two flags that
 * doInBackground sets, so it relies on running after it.
 */
package o;

import common.Logger;

final class NetworkCheckTask extends BackgroundTask {
    private ConnectivityChangedReceiver receiver;
    private boolean nameChanged = false;
    private boolean becameConnected = false;

    NetworkCheckTask(ConnectivityChangedReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void doInBackground() {
        // Captured before the overwrite so a transition can be detected below.
        boolean wasConnected = this.receiver.connected;
        this.receiver.connected = ConnectivityChangedReceiver.isConnected();
        if (this.receiver.connected) {
            String connectionName = NetworkStatus.getConnectionName();
            // onConnectionChanged runs inside doInBackground, unlike onConnected, which runs in
            // onSuccess.
            if (!ConnectivityChangedReceiver.lastConnection.equals(connectionName)) {
                ConnectivityChangedReceiver.lastConnection = connectionName;
                this.nameChanged = true;
                if (this.receiver.listener != null) {
                    this.receiver.listener.onConnectionChanged(connectionName);
                }
            }
        }
        if (wasConnected != this.receiver.connected) {
            if (this.receiver.connected) {
                this.becameConnected = true;
                ConnectivityChangedReceiver.onNetworkAvailable();
            } else {
                ConnectivityChangedReceiver.onNetworkLost();
            }
            // The state is persisted only when it flips, not on every broadcast.
            NetworkStatus.setConnectedState(Boolean.valueOf(this.receiver.connected));
        }
        Logger.dispatch(new Object[]{"ConnectivityChangedReceiver", (this.receiver.connected ? "Obtained" : "Lost") + " connection to " + ConnectivityChangedReceiver.lastConnection}, 803997052, -803997051, (int) System.currentTimeMillis());
    }

    @Override
    public final void onSuccess() {
        // For example, reconnecting to the same network sets only becameConnected, while switching
        // networks while connected sets only nameChanged; either one fires onConnected.
        if ((this.nameChanged || this.becameConnected) && this.receiver.listener != null) {
            this.receiver.listener.onConnected();
        }
    }
}
