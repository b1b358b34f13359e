/*
 * When run, sets the shared FlagHolder's flag to true; nothing here ever clears it again.
 */
package app;

public final class ViewConnectivityRunnable implements Runnable {
    public final FlagHolder connectivityState;

    public ViewConnectivityRunnable(FlagHolder holder) {
        this.connectivityState = holder;
    }

    @Override
    public final void run() {
        this.connectivityState.flag = true;
    }
}
