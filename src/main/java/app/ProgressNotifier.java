/*
 * Captures a progress value and time so that the onProgress call can run later, on whatever thread
 * runs this Runnable.
 */
package app;

import androidx.media3.common.util.Util;

public final class ProgressNotifier implements Runnable {
    public final long time;
    public final MediaProcessingListener.ListenerHolder listenerHolder;
    public final int progress;

    @Override // java.lang.Runnable
    public final void run() {
        // castNonNull does no check, so a holder built with a null listener throws
        // NullPointerException here.
        Util.castNonNull(this.listenerHolder.listener).onProgress(this.progress, this.time);
    }

    public ProgressNotifier(MediaProcessingListener.ListenerHolder listenerHolder, int progress, long time) {
        this.listenerHolder = listenerHolder;
        this.progress = progress;
        this.time = time;
    }
}
