package o;

import o.zbue;
import o.zbvy;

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
