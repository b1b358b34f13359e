/*
 * Keeps a single shared default, registered with zbuk.zbD at class load.
 * DefaultMessageProtoBuilder and DefaultMessageProtoSecondBuilder both start from it, but zbb only
 * ever creates the first kind.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by DefaultMessageProtoBuilder.
 */
public final class DefaultMessageProto extends zbuk<DefaultMessageProto, DefaultMessageProtoBuilder> implements zbvy {
    static final DefaultMessageProto DEFAULT_INSTANCE = new DefaultMessageProto();

    static {
        zbuk.zbD(DefaultMessageProto.class, DEFAULT_INSTANCE);
    }

    private DefaultMessageProto() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // The selector is shifted down by one before matching, so selector 6 returns
        // DEFAULT_INSTANCE and selector 2 falls to null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DefaultMessageProto();
            case 4:
                return new DefaultMessageProtoBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
