/*
 * Builder bound to RecognitionProto's default instance, which it passes to the superclass; the
 * byte-parameter constructor only delegates.
 */
package app;

import o.zbue;
import o.zbvy;

public final class MessageBuilder extends zbue implements zbvy {
    private MessageBuilder() {
        super(RecognitionProto.defaultInstance);
    }

    MessageBuilder(byte marker) {
        this();
    }
}
