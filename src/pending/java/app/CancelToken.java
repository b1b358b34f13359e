package app;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

/**
 * Both constructors build on CancelTokenMessage.defaultInstance; the byte argument is ignored.
 */
public final class CancelToken extends zbue implements zbvy {
    private CancelToken() {
        super(CancelTokenMessage.defaultInstance);
    }

    CancelToken(byte b) {
        super(CancelTokenMessage.defaultInstance);
    }
}
