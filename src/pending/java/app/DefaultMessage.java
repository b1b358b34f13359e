package app;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class DefaultMessage extends zbue implements zbvy {
    private DefaultMessage() {
        super(ProtoMessage.defaultInstance);
    }

    /**
     * The byte is ignored. This constructor only makes the private one reachable.
     */
    DefaultMessage(byte b) {
        this();
    }
}
