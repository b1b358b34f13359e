/*
 * Message class that keeps a single default instance, built and registered through zbuk.zbD when
 * the class loads. Its zbb method answers numbered requests from the zbuk base. Depending on the
 * code, it returns a marker byte, a schema object built by zbA, a fresh message, a
 * TextDetectorMessageBuilder, or the default instance.
 */
package app;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbdg;
import o.zbuk;
import o.zbvy;

public final class TextDetectorMessage extends zbuk implements zbvy {
    /**
     * The default instance is created in the static block below and returned for code 6.
     */
    static final TextDetectorMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int bitField1_;
    private zbdg subMessage_;
    private TextDetectorSubOptions subOptions_;

    static {
        TextDetectorMessage subMessage = new TextDetectorMessage();
        DEFAULT_INSTANCE = subMessage;
        zbuk.zbD(TextDetectorMessage.class, subMessage);
    }

    private TextDetectorMessage() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk
    public final Object zbb(int method, Object firstArg, Object secondArg) {
        // Dispatch works on method - 1: 0 gives byte 1, 2 gives the zbA result, 3 a new message, 4
        // a new builder, 5 DEFAULT_INSTANCE, and anything else null. For example, method 5 gives i
        // = 4 and returns a builder, while method 2 gives i = 1 and returns null.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new TextDetectorMessageBuilder((byte) 0);
            }
            return new TextDetectorMessage();
        }
        // TextMessageVerifier.INSTANCE sits at index 2 of the five entries given to zbA with the
        // default instance.
        Object[] comparators = {"", "", TextMessageVerifier.INSTANCE, "", ""};
        return zbA(DEFAULT_INSTANCE, "", comparators);
    }
}
