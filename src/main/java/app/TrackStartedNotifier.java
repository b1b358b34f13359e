/*
 * Captures a time and track index so that the onTrackStarted call can run later, on whatever
 * thread runs this Runnable.
 */
package app;

import androidx.media3.common.util.Util;

public final class TrackStartedNotifier implements Runnable {
    public final int track;
    public final MediaProcessingListener.ListenerHolder listenerHolder;
    public final long time;

    @Override // java.lang.Runnable
    public final void run() {
        // castNonNull does no check, so a holder with a null listener throws NullPointerException
        // here.
        Util.castNonNull(this.listenerHolder.listener).onTrackStarted(this.time, this.track);
    }

    public TrackStartedNotifier(MediaProcessingListener.ListenerHolder listenerHolder, long time, int track) {
        this.listenerHolder = listenerHolder;
        this.time = time;
        this.track = track;
    }
}
