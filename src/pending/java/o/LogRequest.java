/*
 * Abstract value type for a log request: event code and time, uptime, the log events, client info,
 * QoS tier and log source, built through an abstract Builder whose setters return the builder for
 * chaining and whose build yields the request.
 */
package o;

import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.QosTier;
import com.google.firebase.encoders.annotations.Encodable;

import java.util.List;

public abstract class LogRequest {
    /**
     * A boxed Integer, so the code can be absent, unlike the primitive long times.
     */
    public abstract Integer getEventCode();

    public abstract long getEventTimeMs();

    /**
     * Encoded under the name logEvent instead of the name derived from the getter.
     */
    @Encodable.Field(name = "logEvent")
    public abstract List<LogEvent> getLogEvents();

    public abstract ClientInfo getClientInfo();

    public abstract QosTier getQosTier();

    public abstract String getLogSource();

    public abstract long getUptimeMs();

    public abstract static class Builder {
        public abstract Builder setEventTimeMs(long eventTimeMs);

        public abstract Builder setEventCode(Integer eventCode);

        public abstract Builder setLogEvents(List<LogEvent> logEvents);

        public abstract Builder setClientInfo(ClientInfo clientInfo);

        public abstract Builder setQosTier(QosTier qosTier);

        public abstract Builder setUptimeMs(long uptimeMs);

        public abstract Builder setLogSource(String logSource);

        public abstract LogRequest build();
    }
}
