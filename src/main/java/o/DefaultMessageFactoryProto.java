/*
 * Holds one default instance, created at class loading and passed with the class to zbuk.zbD. zbb
 * answers its numbered requests from that instance.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by DefaultMessageFactoryProtoBuilder.
 */
public final class DefaultMessageFactoryProto extends zbuk<DefaultMessageFactoryProto, DefaultMessageFactoryProtoBuilder> implements zbvy {
    static final DefaultMessageFactoryProto DEFAULT_INSTANCE = new DefaultMessageFactoryProto();

    static {
        // Runs after the field initializer above, which comes first in the source, so zbD never
        // receives a null instance.
        zbuk.zbD(DefaultMessageFactoryProto.class, DEFAULT_INSTANCE);
    }

    private DefaultMessageFactoryProto() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // For example, selector 5 hits case 4 and returns a new builder, while selector 7 falls to
        // default and gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DefaultMessageFactoryProto();
            case 4:
                return new DefaultMessageFactoryProtoBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
