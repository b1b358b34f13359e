package app;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdw;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class LiteProtoMessageBuilder extends zzdw implements zzfm {
    private LiteProtoMessageBuilder() {
        super(LiteProtoMessage.DEFAULT_INSTANCE);
    }

    LiteProtoMessageBuilder(byte b) {
        super(LiteProtoMessage.DEFAULT_INSTANCE);
    }
}
