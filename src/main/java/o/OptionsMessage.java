package o;


public final class OptionsMessage extends zbuk implements zbvy {
    static final OptionsMessage DEFAULT_INSTANCE;
    // The second piece's name for the default instance (both pieces registered it with the runtime).
    static final OptionsMessage newMessage;
    private int bitField0_;
    private long timestamp_;
    private float ratio_ = 0.5f;
    // The second piece's fields. Field names are read reflectively by the protobuf runtime.
    private int zbd;
    private int zbe = 1;
    private int zbf = 5;

    private OptionsMessage() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        int i = method - 1;
        if (i != 0) {
            if (i == 2) {
                // Both pieces' message info: their strings, and the second piece's enum verifier.
                return zbA(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", OptionsFieldVerifier.INSTANCE, ""});
            }
            if (i == 3) {
                return new OptionsMessage();
            }
            if (i == 4) {
                return new OptionsMessageBuilder((byte) 0);
            }
            if (i != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return (byte) 1;
    }

    static {
        OptionsMessage instance = new OptionsMessage();
        DEFAULT_INSTANCE = instance;
        newMessage = instance;
        zbuk.zbD(OptionsMessage.class, instance);
    }
}
