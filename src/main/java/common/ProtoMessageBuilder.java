/*
 * Builder tied to ProtoMessage's default instance; both constructors do the same, and the byte one
 * is the non-private way in.
 */
package common;

import o.zzdw;
import o.zzfm;

public final class ProtoMessageBuilder extends zzdw implements zzfm {
    private ProtoMessageBuilder() {
        super(ProtoMessage.defaultInstance);
    }

    ProtoMessageBuilder(byte b) {
        super(ProtoMessage.defaultInstance);
    }
}
