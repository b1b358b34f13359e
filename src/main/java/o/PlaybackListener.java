/*
 * Declares player callbacks whose bodies all default to doing nothing, so an implementation
 * overrides only the events it handles; EventInfo declares no fields or methods.
 */
package o;

import java.util.List;
import java.util.Map;
import common.SubtitleTrack;

public interface PlaybackListener {
    /** What a player event is about (SubtitleCenterCallback hands one on with its id). */
    final class EventInfo {
    }

    default void onEvent(EventInfo eventInfo, int id) {}

    default void onPlaybackEvent() {}

    default void onPlaybackEvent(Map<String, Object> map) {}

    default void onPlaybackStateChanged(boolean z) {}

    default void onMutedStateChanged(boolean z) {}

    default void onBufferingChanged(boolean z) {}

    default void onSubtitlesTracksInfoChanged(List<SubtitleTrack> list) {}

    /**
     * The default ignores all eleven values, so an override must read them in this fixed
     * positional order.
     */
    default void sendStatistics(String category, String action, String label, String source, String target,
            String extra, int value, int count, int position, long timestamp, String sessionId) {}
}
