package app;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class BundledTextProtoBuilder extends zbue implements zbvy {
    /**
     * Both constructors pass BundledTextProto.zbb; the byte argument is ignored.
     */
    private BundledTextProtoBuilder() {
        super(BundledTextProto.zbb);
    }

    BundledTextProtoBuilder(byte b) {
        super(BundledTextProto.zbb);
    }
}
