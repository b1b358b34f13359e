package o;


public final class OptionsMessage extends zbuk implements zbvy {
    static final OptionsMessage newMessage = new OptionsMessage();
    // Field names are read reflectively by the protobuf runtime.
    private int zbd;
    private int zbe = 1;
    private int zbf = 5;

    @Override
    public final Object zbb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return zbA(newMessage, "", new Object[]{"", "", OptionsFieldVerifier.INSTANCE, ""});
            case 3:
                return new OptionsMessage();
            case 4:
                return new OptionsMessageBuilder((byte) 0);
            case 5:
                return newMessage;
            default:
                return null;
        }
    }

    static {
        zbuk.zbD(OptionsMessage.class, newMessage);
    }

    private OptionsMessage() {
    }
}
