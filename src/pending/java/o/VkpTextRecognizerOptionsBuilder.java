package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class VkpTextRecognizerOptionsBuilder extends zbue implements zbvy {
    private VkpTextRecognizerOptionsBuilder() {
        super(convertFramerates.DEFAULT_INSTANCE);
    }

    /**
     * The byte argument only selects this package-visible overload. Both constructors start from
     * convertFramerates.DEFAULT_INSTANCE.
     */
    VkpTextRecognizerOptionsBuilder(byte b) {
        super(convertFramerates.DEFAULT_INSTANCE);
    }
}
