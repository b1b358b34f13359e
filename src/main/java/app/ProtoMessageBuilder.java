/*
 * Builder seeded with ProtoMessage's default instance, constructed only from package code.
 */
package app;

import o.zbue;
import o.zbvy;

public final class ProtoMessageBuilder extends zbue implements zbvy {
    private ProtoMessageBuilder() {
        super(ProtoMessage.DEFAULT_INSTANCE);
    }

    ProtoMessageBuilder(byte b) {
        this();
    }
}
