package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class LongNode extends zbue implements zbvy {
    /**
     * The byte argument is unused.
     */
    LongNode(byte b) {
        this();
    }

    private LongNode() {
        super(TelemetryDebugEventAction.DEFAULT_INSTANCE);
    }
}
