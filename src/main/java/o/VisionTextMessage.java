/*
 * Defines a message type with one shared default instance, which is created and registered with
 * zbuk.zbD when the class loads. zbb answers numbered requests by returning that default instance,
 * a fresh instance, a VisionTextMessageBuilder, the result of zbA, or a byte flag.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbcw;
import app.VisionTextMessageBuilder;
import o.zbuk;
import o.zbut;
import o.zbvy;

public final class VisionTextMessage extends zbuk implements zbvy {
    public static final VisionTextMessage DEFAULT_INSTANCE;
    private int bitField0;
    private zbgp metadata_;
    private zbut firstSchema_ = zbuk.zby();
    private zbut secondSchema_ = zbuk.zby();

    static {
        VisionTextMessage visionTextMessage = new VisionTextMessage();
        DEFAULT_INSTANCE = visionTextMessage;
        zbuk.zbD(VisionTextMessage.class, visionTextMessage);
    }

    private VisionTextMessage() {
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk
    public final Object zbb(int i, Object obj, Object obj2) {
        // Codes are shifted down by one. So 1 gives byte 1, 3 gives the zbA result, 4 a new
        // instance, 5 a builder and 6 the default instance, while 2 and any other code give null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new VisionTextMessageBuilder((byte) 0);
                }
                return new VisionTextMessage();
            }
            return zbA(DEFAULT_INSTANCE, "", new Object[]{"", "", "", zbjh.class, "", zbcw.class});
        }
        return (byte) 1;
    }
}
