/*
 * Builder for ProtoMessage that passes ProtoMessage.zbb to zbue; the byte constructor ignores its
 * argument.
 */
package o;


public final class ProtoMessageBuilder extends zbue implements zbvy {
    private ProtoMessageBuilder() {
        super(ProtoMessage.zbb);
    }

    ProtoMessageBuilder(byte nextBack) {
        super(ProtoMessage.zbb);
    }
}
