/*
 * Event for a ListenerSet that holds an analytics event time and a playback exception, both fixed
 * in public final fields when the event is built.
 */
package o;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.common.PlaybackException;

public final class PlaybackErrorCallback implements ListenerSet.Event {
    public final AnalyticsListener.EventTime target;
    public final PlaybackException error;

    @Override
    public final void invoke(Object listener) {
        // The listener must be an AnalyticsListener, or this cast throws ClassCastException.
        AnalyticsListener playbackEventListener = (AnalyticsListener) listener;
    }

    /**
     * Stores both values as given, with no null check.
     */
    public PlaybackErrorCallback(AnalyticsListener.EventTime target, PlaybackException playbackException) {
        this.target = target;
        this.error = playbackException;
    }
}
