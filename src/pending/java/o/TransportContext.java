/*
 * Describes where and how an event is sent: a backend name, optional extra bytes and a priority.
 * Concrete values come from TransportContextImpl through builder(), and toString renders them as
 * TransportContext(name, priority, extras).
 */
package o;

import android.util.Base64;

import com.google.android.datatransport.Priority;

public abstract class TransportContext {

    public static abstract class Builder {
        public abstract Builder backendName(String str);

        public abstract Builder extras(byte[] extras);

        public abstract Builder priority(Priority priority);

        public abstract TransportContext build();
    }

    public abstract String backendName();

    public abstract byte[] extras();

    public abstract Priority priority();

    @Override
    public final String toString() {
        Object[] args = new Object[3];
        args[0] = backendName();
        args[1] = priority();
        String str = "";
        // Null extras print as an empty string. Otherwise the bytes are Base64-encoded with
        // NO_WRAP so the output stays on one line, for example TransportContext(cct, DEFAULT, ).
        args[2] = extras() == null ? str : Base64.encodeToString(extras(), 2);
        return String.format("TransportContext(%s, %s, %s)", args);
    }

    public static Builder builder() {
        // Every builder starts with DEFAULT priority, so callers only need to set it to change it.
        TransportContextImpl.Builder builder = new TransportContextImpl.Builder();
        Priority priority = Priority.DEFAULT;
        if (priority != null) {
            builder.priority = priority;
            return builder;
        }
        throw new NullPointerException("Null priority");
    }
}
