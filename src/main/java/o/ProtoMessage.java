/*
 * Message type holding two int fields. Its static block registers a shared default instance with
 * zbuk before any other use.
 */
package o;


public final class ProtoMessage extends zbuk implements zbvy {
    static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int flags_;
    private int hash_;

    static {
        zbuk.zbD(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    private ProtoMessage() {
    }

    @Override
    public final Object zbb(int i, Object obj, Object obj2) {
        // Dispatches on i - 1: 0 returns byte 1, 2 returns zbA applied to the default instance, 3
        // a new empty message, 4 a new ProtoMessageBuilder, and 5 the shared default. Any other
        // value returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
