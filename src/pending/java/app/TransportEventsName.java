/*
 * Supplies a constant transport events name string, with one shared instance kept in
 * InstanceHolder.
 */
package app;

public final class TransportEventsName implements ValueProvider<String> {
    @Override
    public final Object get() {
        return "com.google.android.datatransport.events";
    }

    public static final class InstanceHolder {
        public static final TransportEventsName INSTANCE = new TransportEventsName();
    }
}
