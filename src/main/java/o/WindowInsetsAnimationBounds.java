package o;


public final class WindowInsetsAnimationBounds extends zbuk implements zbvy {
    static final WindowInsetsAnimationBounds defaultInstance = new WindowInsetsAnimationBounds();
    private int bitField0_;
    private CertificatePinner schema_;

    static {
        zbuk.zbD(WindowInsetsAnimationBounds.class, defaultInstance);
    }

    private WindowInsetsAnimationBounds() {
    }

    // Answers the message operation selected by the given code.
    @Override
    public final Object zbb(int i, Object input, Object extra) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] args = {"", ""};
                return zbA(defaultInstance, "", args);
            case 3:
                return new WindowInsetsAnimationBounds();
            case 4:
                return new WindowInsetsAnimationBoundsBuilder((byte) 0);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
