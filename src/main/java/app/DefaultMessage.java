/*
 * Subclass of zbue built on ProtoMessage.DEFAULT_INSTANCE; the byte constructor reaches the
 * private one.
 */
package app;

import o.zbue;
import o.zbvy;

public final class DefaultMessage extends zbue implements zbvy {
    private DefaultMessage() {
        super(ProtoMessage.DEFAULT_INSTANCE);
    }

    DefaultMessage(byte b) {
        this();
    }
}
