package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TelemetryDebugEventDd extends zbue<DownstreamExceptionContext, TelemetryDebugEventDd> implements zbvy {
    private TelemetryDebugEventDd() {
        super(DownstreamExceptionContext.DEFAULT_INSTANCE);
    }

    TelemetryDebugEventDd(byte b) {
        super(DownstreamExceptionContext.DEFAULT_INSTANCE);
    }
}
