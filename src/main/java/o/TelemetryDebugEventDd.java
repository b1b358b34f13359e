package o;

import o.zbue;
import o.zbvy;

public final class TelemetryDebugEventDd extends zbue<DownstreamExceptionContext, TelemetryDebugEventDd> implements zbvy {
    private TelemetryDebugEventDd() {
        super(DownstreamExceptionContext.DEFAULT_INSTANCE);
    }

    TelemetryDebugEventDd(byte b) {
        super(DownstreamExceptionContext.DEFAULT_INSTANCE);
    }
}
