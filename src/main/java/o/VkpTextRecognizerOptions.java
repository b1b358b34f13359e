/*
 * A message with no fields that answers the runtime's numbered requests through zbb. Its static
 * block registers the single DEFAULT_INSTANCE with zbuk so it can be found by class.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by VkpTextRecognizerOptionsBuilder.
 */
public final class VkpTextRecognizerOptions extends zbuk<VkpTextRecognizerOptions, VkpTextRecognizerOptionsBuilder> implements zbvy {
    static final VkpTextRecognizerOptions DEFAULT_INSTANCE = new VkpTextRecognizerOptions();

    static {
        zbuk.zbD(VkpTextRecognizerOptions.class, DEFAULT_INSTANCE);
    }

    private VkpTextRecognizerOptions() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // The shift makes the request number zero-based. Request 1 gives 1, 3 gives the info with
        // an empty layout, 4 gives a new instance, 5 a builder and 6 the default, while 2 or any
        // other number gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new VkpTextRecognizerOptions();
            case 4:
                return new VkpTextRecognizerOptionsBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
