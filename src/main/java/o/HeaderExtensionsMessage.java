/*
 * Holds a message with a header, an ExtensionsMessage and an inReplyToUuid string, tracked by a
 * bit field. A default instance is registered with zbuk when the class loads, and zbb answers
 * requests by methodId.
 */
package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbajk;

public final class HeaderExtensionsMessage extends zbuk implements zbvy {
    static final HeaderExtensionsMessage DEFAULT_INSTANCE;
    private int bitField;
    private zbajk header;
    private boolean hasHeader;
    private ExtensionsMessage extensions;
    private String inReplyToUuid = "";

    static {
        // Creating and registering the default instance in the static block sets it before any zbb
        // call can return it.
        HeaderExtensionsMessage originTracking = new HeaderExtensionsMessage();
        DEFAULT_INSTANCE = originTracking;
        zbuk.zbD(HeaderExtensionsMessage.class, originTracking);
    }

    private HeaderExtensionsMessage() {
    }

    @Override
    public final Object zbb(int i, Object obj, Object obj2) {
        // As in other messages, i counts from 1: 1 gives the byte 1, 3 the message info, 4 a fresh
        // message, 5 a builder and 6 the default instance, while anything else gives null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return zbA(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            }
            if (i2 == 3) {
                return new HeaderExtensionsMessage();
            }
            if (i2 == 4) {
                return new HeaderExtensionsMessageBuilder((byte) 0);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return (byte) 1;
    }
}
