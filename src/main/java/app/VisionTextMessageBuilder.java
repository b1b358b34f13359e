/*
 * Builder tied to the VisionTextMessage default instance; the public byte-taking constructor does
 * exactly what the private one does.
 */
package app;

import o.VisionTextMessage;
import o.zbue;
import o.zbvy;

public final class VisionTextMessageBuilder extends zbue implements zbvy {
    private VisionTextMessageBuilder() {
        super(VisionTextMessage.DEFAULT_INSTANCE);
    }

    public VisionTextMessageBuilder(byte ignored) {
        super(VisionTextMessage.DEFAULT_INSTANCE);
    }
}
