/*
 * Abstract event carrying a payload, an integer code and a transport priority; its static
 * factories build PrioritizedEventValue instances with a fixed priority.
 */
package o;

import com.google.android.datatransport.Priority;

public abstract class PrioritizedEvent<T> {
    public static <T> PrioritizedEvent<T> ofDefaultPriority(T payload) {
        return new PrioritizedEventValue(payload, Priority.DEFAULT);
    }

    public static <T> PrioritizedEvent<T> ofVeryLowPriority(T payload) {
        return new PrioritizedEventValue(payload, Priority.VERY_LOW);
    }

    public abstract T payload();

    public abstract Integer code();

    public abstract Priority priority();
}
