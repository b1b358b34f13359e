package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

/**
 * Both constructors start from PageMode.DEFAULT_INSTANCE; the byte argument is ignored.
 */
public final class PageModeBuilder extends zbue implements zbvy {
    private PageModeBuilder() {
        super(PageMode.DEFAULT_INSTANCE);
    }

    PageModeBuilder(byte b) {
        super(PageMode.DEFAULT_INSTANCE);
    }
}
