/*
 * A message holding a bit field, a repeated items list that starts as zby()'s value, and a zbbe
 * sub-message, all left at their starting values by the private constructor.
 */
package app;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbbe;
import o.zbuk;
import o.zbut;
import o.zbvy;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by VisionTextItemsMessageBuilder.
 */
public final class VisionTextItemsMessage extends zbuk<VisionTextItemsMessage, VisionTextItemsMessageBuilder> implements zbvy {
    static final VisionTextItemsMessage DEFAULT_INSTANCE = new VisionTextItemsMessage();

    static {
        zbuk.zbD(VisionTextItemsMessage.class, DEFAULT_INSTANCE);
    }
    int bitField0;
    zbut items = zby();
    zbbe subMessage;

    private VisionTextItemsMessage() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // After subtracting one: 1 gives byte 1, 3 zbA's result for the default instance, 4 a new
        // message, 5 a new builder, 6 the default instance, others null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new VisionTextItemsMessage();
            case 4:
                return new VisionTextItemsMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
