package o;

import o.zbue;
import o.zbvy;

/**
 * Both constructors start from EmptyTextMessageThree.DEFAULT_INSTANCE; the byte argument is ignored.
 */
public final class EmptyTextMessageThreeBuilder extends zbue implements zbvy {
    private EmptyTextMessageThreeBuilder() {
        super(EmptyTextMessageThree.DEFAULT_INSTANCE);
    }

    EmptyTextMessageThreeBuilder(byte b) {
        super(EmptyTextMessageThree.DEFAULT_INSTANCE);
    }
}
