/*
 * Both constructors pass LiteProtoMessage.DEFAULT_INSTANCE to the superclass; the byte argument is
 * ignored.
 */
package app;

import o.zzdw;
import o.zzfm;

public final class LiteProtoMessageBuilder extends zzdw implements zzfm {
    private LiteProtoMessageBuilder() {
        super(LiteProtoMessage.DEFAULT_INSTANCE);
    }

    LiteProtoMessageBuilder(byte b) {
        super(LiteProtoMessage.DEFAULT_INSTANCE);
    }
}
