package o;


public final class OptionsMessage extends zbuk implements zbvy {
    static final OptionsMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private long timestamp_;
    private float ratio_ = 0.5f;

    private OptionsMessage() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        int i = method - 1;
        if (i != 0) {
            if (i == 2) {
                return zbA(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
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
        zbuk.zbD(OptionsMessage.class, instance);
    }
}
