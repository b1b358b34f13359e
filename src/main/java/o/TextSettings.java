package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by WriteFeatures.
 */
public final class TextSettings extends zbuk<TextSettings, WriteFeatures> implements zbvy {
    static final TextSettings DEFAULT_INSTANCE = new TextSettings();

    static {
        zbuk.zbD(TextSettings.class, DEFAULT_INSTANCE);
    }

    private TextSettings() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new TextSettings();
            case 4:
                return new WriteFeatures((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
