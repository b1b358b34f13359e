/*
 * Holds one player error and its event time so a ListenerSet can deliver it later: invoke passes
 * both to the onPlayerError method of the listener it is given.
 */
package o;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.common.PlaybackException;

public final class ForwardErrorAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException error;

    /**
     * The argument must be an AnalyticsListener, or the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime time = this.eventTime;
        PlaybackException playbackException = this.error;
        ((AnalyticsListener) obj).onPlayerError(time, playbackException);
    }

    /**
     * Both values are stored as given, with no null check, and are read again on every invoke.
     */
    public ForwardErrorAction(AnalyticsListener.EventTime time, PlaybackException playbackException) {
        this.eventTime = time;
        this.error = playbackException;
    }
}
