/*
 * Processing callbacks with empty default bodies, so implementers override only the events they
 * need. ListenerHolder pairs a listener with a Handler, and the notifier runnables read the
 * listener through it.
 */
package app;

import android.os.Handler;

public interface MediaProcessingListener {

    /**
     * Notifier runnables dereference the listener from this holder without a null check.
     */
    public static final class ListenerHolder {
        final MediaProcessingListener listener;
        final Handler handler;

        // The handler is only kept when there is a listener to post to.
        public ListenerHolder(Handler handler, MediaProcessingListener listener) {
            this.handler = listener != null ? handler : null;
            this.listener = listener;
        }
    }

    default void onError(Exception exc) {
    }

    default void onFinished(ProcessingResult result) {
    }

    default void onMessage(String str) {
    }

    default void onBufferAvailable(MediaSample sample, SampleMetadata metadata) {
    }

    default void onChunkLoaded(String str, long first, long second) {
    }

    default void onCompleted(ProcessingResult result) {
    }

    default void onObjectReady(Object obj, long value) {
    }

    default void onProgress(int progress, long time) {
    }

    default void onStateChanged(ProcessingState state) {
    }

    default void onTrackStarted(long time, int track) {
    }
}
