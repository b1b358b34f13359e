package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class RecordMessageBuilder extends zbue implements zbvy {
    private RecordMessageBuilder() {
        super(RecordMessage.DEFAULT_INSTANCE);
    }

    RecordMessageBuilder(byte b) {
        super(RecordMessage.DEFAULT_INSTANCE);
    }
}
