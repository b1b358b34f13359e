package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

/**
 * The byte parameter of the second constructor is ignored; it only delegates to the private one.
 */
public final class DefaultMessageFactory extends zbue implements zbvy {
    private DefaultMessageFactory() {
        super(DefaultMessageFactoryProto.DEFAULT_INSTANCE);
    }

    DefaultMessageFactory(byte kAction) {
        this();
    }
}
