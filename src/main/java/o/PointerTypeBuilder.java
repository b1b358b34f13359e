package o;

import o.zbue;
import o.zbvy;

/**
 * Both constructors start from PointerType.DEFAULT_INSTANCE; the byte argument is ignored.
 */
public final class PointerTypeBuilder extends zbue implements zbvy {
    private PointerTypeBuilder() {
        super(PointerType.DEFAULT_INSTANCE);
    }

    PointerTypeBuilder(byte b) {
        super(PointerType.DEFAULT_INSTANCE);
    }
}
