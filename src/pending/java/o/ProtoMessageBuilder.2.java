package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ProtoMessageBuilder extends zbue implements zbvy {
    /**
     * Both constructors pass ProtoMessage.zbb to the superclass.
     */
    private ProtoMessageBuilder() {
        super(ProtoMessage.zbb);
    }

    ProtoMessageBuilder(byte nextBack) {
        super(ProtoMessage.zbb);
    }
}
