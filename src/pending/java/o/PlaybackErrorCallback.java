package o;

import androidx.media3.common.PlaybackException;

/**
 * Carries the target and the playback error for dispatch to playback listeners.
 */
public final class PlaybackErrorCallback implements ListenerDispatcher.Event {
    public final PlaybackEventListener.EventInfo target;
    public final PlaybackException error;

    @Override
    public final void invoke(Object listener) {
        // The listener must be a PlaybackEventListener, or this cast throws ClassCastException.
        PlaybackEventListener playbackEventListener = (PlaybackEventListener) listener;
    }

    public PlaybackErrorCallback(PlaybackEventListener.EventInfo target, PlaybackException playbackException) {
        this.target = target;
        this.error = playbackException;
    }
}
