package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class MessageBuilder extends zbue implements zbvy {
    private MessageBuilder() {
        super(DefaultInstances.DEFAULT_INSTANCE);
    }

    MessageBuilder(byte unused) {
        super(DefaultInstances.DEFAULT_INSTANCE);
    }
}
