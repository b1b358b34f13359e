package o;

import o.zbue;
import o.zbvy;

public final class VkpTextRecognizerOptionsBuilder extends zbue implements zbvy {
    private VkpTextRecognizerOptionsBuilder() {
        super(VkpTextRecognizerOptions.DEFAULT_INSTANCE);
    }

    /**
     * The byte argument only selects this package-visible overload. Both constructors start from
     * VkpTextRecognizerOptions.DEFAULT_INSTANCE.
     */
    VkpTextRecognizerOptionsBuilder(byte b) {
        super(VkpTextRecognizerOptions.DEFAULT_INSTANCE);
    }
}
