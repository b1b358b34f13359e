/*
 * Sync listener: start and error are reported per key, success with start and finish times.
 */
package o;

public interface SyncCallback {
    void onError(String key, Throwable error);

    void onStartSync(String key);

    void onSuccess(long startedAt, long finishedAt);
}
