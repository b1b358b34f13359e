/*
 * Builder seeded with DefaultMessageProto's default instance; the byte argument is unused.
 */
package o;


public final class DefaultMessageProtoBuilder extends zbue implements zbvy {
    private DefaultMessageProtoBuilder() {
        super(DefaultMessageProto.DEFAULT_INSTANCE);
    }

    DefaultMessageProtoBuilder(byte kAction) {
        this();
    }
}
