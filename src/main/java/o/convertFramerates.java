package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by VkpTextRecognizerOptionsBuilder.
 */
public final class convertFramerates extends zbuk<convertFramerates, VkpTextRecognizerOptionsBuilder> implements zbvy {
    static final convertFramerates DEFAULT_INSTANCE = new convertFramerates();

    static {
        zbuk.zbD(convertFramerates.class, DEFAULT_INSTANCE);
    }

    private convertFramerates() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new convertFramerates();
            case 4:
                return new VkpTextRecognizerOptionsBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
