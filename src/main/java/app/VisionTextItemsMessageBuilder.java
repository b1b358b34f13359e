/*
 * Builder for a VisionTextItemsMessage, starting from its default instance. Each setter first
 * calls zbn, then writes into the message held in zba: addItem appends a built item to the
 * repeated items list, and setSubMessage stores a built sub-message and sets a bit in bitField0.
 */
package app;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbbb;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbbe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbiv;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbiw;
import o.zbue;
import o.zbut;
import o.zbvy;

public final class VisionTextItemsMessageBuilder extends zbue implements zbvy {
    private VisionTextItemsMessageBuilder() {
        super(VisionTextItemsMessage.DEFAULT_INSTANCE);
    }

    @Deprecated
    public final VisionTextItemsMessageBuilder addItem(zbiv itemBuilder) {
        this.zbn();
        VisionTextItemsMessage message = (VisionTextItemsMessage)this.zba;
        zbiw item = (zbiw)itemBuilder.zbi();
        zbut items = message.items;
        // Grow the list into a modifiable copy before adding.
        if (!items.zbc()) {
            // Example: an empty list is replaced with a capacity of 10, and a list of 5 with a
            // capacity of 10.
            int size = items.size();
            message.items = items.zbd(size == 0 ? 10 : size + size);
        }
        message.items.add(item);
        return this;
    }

    public final VisionTextItemsMessageBuilder setSubMessage(zbbb subMessageBuilder) {
        this.zbn();
        VisionTextItemsMessage message = (VisionTextItemsMessage)this.zba;
        message.subMessage = (zbbe)subMessageBuilder.zbi();
        // Sets only the top bit, bit 31, of bitField0 and leaves the other bits as they were.
        message.bitField0 |= -2147483648;
        return this;
    }

    /**
     * The byte argument is ignored; it only gives a non-private constructor with the same effect
     * as the private one.
     */
    VisionTextItemsMessageBuilder(byte ignored) {
        super(VisionTextItemsMessage.DEFAULT_INSTANCE);
    }
}
