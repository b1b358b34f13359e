package o;

import o.zbue;
import o.zbvy;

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
