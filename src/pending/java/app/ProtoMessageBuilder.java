package app;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ProtoMessageBuilder extends zbue implements zbvy {
    private ProtoMessageBuilder() {
        super(ProtoMessage.DEFAULT_INSTANCE);
    }

    /**
     * The byte is ignored; it only gives other classes a way to reach the private constructor.
     */
    ProtoMessageBuilder(byte b) {
        this();
    }
}
