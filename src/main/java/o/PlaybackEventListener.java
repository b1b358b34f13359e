package o;

public interface PlaybackEventListener {
    void onIntervalEvent(EventInfo target, int index, long startOffset, long length);

    void onException(EventContext context, Exception exception);

    /** What an event is about. */
    final class EventInfo {
    }

    /** Where an event happened. */
    final class EventContext {
    }
}
