/*
 * Runnable that, when run, notifies whatever listener the given AnalyticsStorage holds at that
 * moment, doing nothing if no listener is set.
 */
package o;

public final class OfflineAnalyticsStorageRunnable implements Runnable {
    private AnalyticsStorage storage;

    public OfflineAnalyticsStorageRunnable(AnalyticsStorage analyticsStorage) {
        this.storage = analyticsStorage;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AnalyticsStorage.Listener analyticsStorageListener = this.storage.listener;
        if (analyticsStorageListener != null) {
            analyticsStorageListener.onEvent();
        }
    }
}
