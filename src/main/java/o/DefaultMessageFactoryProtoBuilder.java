/*
 * Builder seeded with DefaultMessageFactoryProto's default instance; the byte constructor ignores
 * its argument and delegates.
 */
package o;


public final class DefaultMessageFactoryProtoBuilder extends zbue implements zbvy {
    private DefaultMessageFactoryProtoBuilder() {
        super(DefaultMessageFactoryProto.DEFAULT_INSTANCE);
    }

    DefaultMessageFactoryProtoBuilder(byte kAction) {
        this();
    }
}
