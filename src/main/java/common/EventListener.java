package common;

/**
 * Listener of keyed timed events; a Dispatcher holds the listener (EffectRunnable).
 */
public interface EventListener {
    void onEvent(String key, long timeA, long timeB);

    class Dispatcher {
        public EventListener listener;
    }
}
