package app;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class MessageBuilder extends zbue implements zbvy {
    private MessageBuilder() {
        super(RecognitionProto.defaultInstance);
    }

    /**
     * The byte is ignored; it only selects this package-visible constructor.
     */
    MessageBuilder(byte marker) {
        this();
    }
}
