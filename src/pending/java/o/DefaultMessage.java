package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

/**
 * The byte parameter of the second constructor is ignored; it only delegates to the private one.
 */
public final class DefaultMessage extends zbue implements zbvy {
    private DefaultMessage() {
        super(DefaultMessageProto.DEFAULT_INSTANCE);
    }

    DefaultMessage(byte kAction) {
        this();
    }
}
