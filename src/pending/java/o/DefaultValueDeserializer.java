package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class DefaultValueDeserializer extends zbue implements zbvy {
    /**
     * The byte argument is ignored; it only reaches the private constructor.
     */
    DefaultValueDeserializer(byte b) {
        this();
    }

    private DefaultValueDeserializer() {
        super(ProtoMessage.defaultInstance);
    }
}
