package o;

import o.zbue;
import o.zbvy;

/**
 * Both constructors start from EmptyTextMessageTwo.DEFAULT_INSTANCE; the byte argument is ignored.
 */
public final class EmptyTextMessageTwoBuilder extends zbue implements zbvy {
    private EmptyTextMessageTwoBuilder() {
        super(EmptyTextMessageTwo.DEFAULT_INSTANCE);
    }

    EmptyTextMessageTwoBuilder(byte b) {
        super(EmptyTextMessageTwo.DEFAULT_INSTANCE);
    }
}
