package o;

import java.util.List;
import common.SubtitleTrack;

/** A listener of the live player: its events, its subtitle tracks and its playback statistics. */
public interface PlayerListener {
    /** What a player event is about. */
    final class EventInfo {
    }

    default void onEvent(EventInfo eventInfo, int id) {
    }

    /** The subtitle tracks the stream offers changed (empty when it offers none). */
    default void onSubtitlesTracksInfoChanged(List<SubtitleTrack> tracks) {
    }

    /** One playback statistic of the stream. */
    default void sendStatistics(String action, String detail, String sourceType, String sourcePattern, String spaceId,
                                String sessionId, int position, int timeSpent, int bufferSpeed, long timestamp,
                                String language) {
    }
}
