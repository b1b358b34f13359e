/*
 * Keeps one shared DEFAULT_INSTANCE, which is passed to zbuk.zbD when the class loads, and answers
 * zbb by operation index with one of five results: the flag byte, message info built from that
 * default, a new message, a new RecognizerOptionsMessageBuilder, or the default itself.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbbe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbbk;

public final class RecognizerOptionsMessage extends zbuk implements zbvy {
    static final RecognizerOptionsMessage DEFAULT_INSTANCE = new RecognizerOptionsMessage();
    private int bitField0;
    private zbbe firstMessage;
    private zbbk secondMessage;
    private TextThirdSubMessage parameterValues;
    private boolean initialized;
    /**
     * Starts at 2. For any index that zbb does not list, it is set to 1 when value is non-null and
     * to 0 when value is null; index 1 returns it as a Byte.
     */
    private byte memoizedIsInitialized = 2;

    static {
        zbuk.zbD(RecognizerOptionsMessage.class, DEFAULT_INSTANCE);
    }

    private RecognizerOptionsMessage() {
    }

    @Override
    public final Object zbb(int i, Object value, Object extra) {
        // The index is shifted down by one. So i = 1 reads the flag, i = 4 makes a new instance
        // and i = 6 returns the default, while i = 2 or any unlisted index falls through to the
        // flag write.
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    int initializedValue = 0;
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            if (value != null) {
                                initializedValue = 1;
                            }
                            this.memoizedIsInitialized = (byte) initializedValue;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new RecognizerOptionsMessageBuilder((byte) 0);
                }
                return new RecognizerOptionsMessage();
            }
            Object[] infoObjects = {"", "", "", "", ""};
            return zbuk.zbA(DEFAULT_INSTANCE, "", infoObjects);
        }
        return Byte.valueOf(this.memoizedIsInitialized);
    }
}
