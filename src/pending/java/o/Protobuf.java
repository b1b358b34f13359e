package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class Protobuf extends zbue implements zbvy {
    private Protobuf() {
        super(ProtobufMessage.DEFAULT_INSTANCE);
    }

    Protobuf(byte b) {
        super(ProtobufMessage.DEFAULT_INSTANCE);
    }
}
