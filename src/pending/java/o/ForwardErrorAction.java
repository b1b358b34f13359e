package o;

import androidx.media3.common.PlaybackException;

/**
 * Holds an error and its event time so the same notification can be delivered to each listener
 * passed to invoke.
 */
public final class ForwardErrorAction implements ListenerNotifier.Event {
    public final PlayerAnalyticsListener.PlaybackEventTime eventTime;
    public final PlaybackException error;

    /**
     * The argument must be a PlayerAnalyticsListener, or the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        PlayerAnalyticsListener.PlaybackEventTime time = this.eventTime;
        PlaybackException playbackException = this.error;
        ((PlayerAnalyticsListener) obj).onPlayerError(time, playbackException);
    }

    public ForwardErrorAction(PlayerAnalyticsListener.PlaybackEventTime time, PlaybackException playbackException) {
        this.eventTime = time;
        this.error = playbackException;
    }
}
