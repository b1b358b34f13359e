/*
 * Both constructors seed the superclass with DefaultMessageProto's default instance; the byte
 * parameter is ignored.
 */
package o;


public final class DefaultMessageProtoSecondBuilder extends zbue implements zbvy  {
    private DefaultMessageProtoSecondBuilder() {
        super(DefaultMessageProto.DEFAULT_INSTANCE);
    }

    DefaultMessageProtoSecondBuilder(byte unused) {
        super(DefaultMessageProto.DEFAULT_INSTANCE);
    }
}
