/*
 * Wraps an optional media log session id in a SessionId holder. The LogSessionId constructor wraps
 * the given id. The no-argument constructor holds null and is allowed only below API 31. The
 * static block builds one instance suited to the running API level when the class loads.
 */
package o;

import android.media.metrics.LogSessionId;
import androidx.media3.common.util.Util;

/**
 * Holds a {@link LogSessionId}; on API levels below 31 no session id is held.
 */
public final class LogSessionWrapper {
    public final SessionId sessionId;

    static {
        if (Util.SDK_INT >= 31) {
            new LogSessionWrapper(SessionId.NONE);
        } else {
            new LogSessionWrapper();
        }
    }

    public LogSessionWrapper() {
        this((SessionId) null);
        // This check runs after the null field is set, so on API 31 and above construction throws
        // rather than leaving a null session.
        if (Util.SDK_INT >= 31) {
            throw new IllegalStateException();
        }
    }

    public LogSessionWrapper(LogSessionId id) {
        this(new SessionId(id));
    }

    private LogSessionWrapper(SessionId sessionId) {
        this.sessionId = sessionId;
    }

    public static final class SessionId {
        public static final SessionId NONE = new SessionId(LogSessionId.LOG_SESSION_ID_NONE);

        public final LogSessionId id;

        public SessionId(LogSessionId id) {
            this.id = id;
        }
    }
}
