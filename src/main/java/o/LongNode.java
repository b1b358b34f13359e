package o;

import o.zbue;
import o.zbvy;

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
