/*
 * Builder type whose two constructors both pass BundledTextProto.zbb to the zbue superclass.
 */
package app;

import o.zbue;
import o.zbvy;

public final class BundledTextProtoBuilder extends zbue implements zbvy {
    private BundledTextProtoBuilder() {
        super(BundledTextProto.zbb);
    }

    BundledTextProtoBuilder(byte b) {
        super(BundledTextProto.zbb);
    }
}
