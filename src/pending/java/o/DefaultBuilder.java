package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class DefaultBuilder extends zbue implements zbvy  {
    private DefaultBuilder() {
        super(DefaultMessage.defaultInstance);
    }

    /**
     * The unused byte only sets this constructor apart from the private one.
     */
    DefaultBuilder(byte unused) {
        super(DefaultMessage.defaultInstance);
    }
}
