/*
 * A message type whose one shared default instance is created and registered with the base class
 * when the class loads. zbb answers the base class's numbered requests.
 */
package o;

import o.zbuk;
import o.zbvy;

public final class TextRecognitionOptionsMessage extends zbuk implements zbvy {
    static final TextRecognitionOptionsMessage defaultInstance;
    private int bitField0;
    private int status;
    private BehaviorOptions behavior;

    static {
        TextRecognitionOptionsMessage defaultInstance2 = new TextRecognitionOptionsMessage();
        defaultInstance = defaultInstance2;
        zbuk.zbD(TextRecognitionOptionsMessage.class, defaultInstance2);
    }

    private TextRecognitionOptionsMessage() {
    }

    @Override
    public final Object zbb(int methodToInvoke, Object arg1, Object arg2) {
        // The cases are offset by one. A request of 1 returns the byte 1, 3 the result of zbA
        // built from the default instance and the info array, 4 a new empty instance, 5 a builder,
        // and 6 the shared default. A request of 2 or any other number gives null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] messageInfo = {"", "", StatusEnumVerifier.INSTANCE, ""};
                return zbuk.zbA(defaultInstance, "", messageInfo);
            case 3:
                return new TextRecognitionOptionsMessage();
            case 4:
                return new OptionsMessageBuilder((byte) 0);
            case 5:
                return defaultInstance;
        }
    }
}
