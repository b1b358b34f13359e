package app;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The error listener of each load target; a target with none gets one that drops the error.
 */
public final class ErrorListeners {
    public interface Listener {
        void onError(Exception error);
    }

    private static final Map<Object, Listener> listeners = new WeakHashMap<>();
    private static final Listener NONE = error -> { };

    private ErrorListeners() {
    }

    public static synchronized Listener get(Object target) {
        Listener listener = listeners.get(target);
        return listener != null ? listener : NONE;
    }
}
