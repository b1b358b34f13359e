/*
 * Wraps one payload object, set by the constructor and never replaced.
 */
package app;

public class EventData {
    public final Object payload;

    public EventData(Object payload) {
        this.payload = payload;
    }
}
