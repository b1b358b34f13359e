/*
 * Builds EmptyTextMessageOne values, each builder starting from that message's default instance.
 */
package o;

import o.zbue;
import o.zbvy;

public final class EmptyTextMessageOneBuilder extends zbue implements zbvy {
    private EmptyTextMessageOneBuilder() {
        super(EmptyTextMessageOne.DEFAULT_INSTANCE);
    }

    /**
     * The byte argument is ignored, so this builder starts the same way as the private
     * constructor.
     */
    EmptyTextMessageOneBuilder(byte b) {
        super(EmptyTextMessageOne.DEFAULT_INSTANCE);
    }
}
