/*
 * Builds a TextPartsMessage by setting its two sub-messages from their builders. Each setter calls
 * zbn() before it touches the message held in zba, then returns this, so calls chain.
 */
package o;

import o.zbue;
import o.zbvy;

public final class TextPartsMessageBuilder extends zbue<TextPartsMessage, TextPartsMessageBuilder> implements zbvy {
    private TextPartsMessageBuilder() {
        super(TextPartsMessage.DEFAULT_INSTANCE);
    }

    public final TextPartsMessageBuilder setPartTwo(TextPartTwoBuilder part) {
        zbn();
        TextPartsMessage message = (TextPartsMessage) this.zba;
        message.zbj = (TextPartTwo) part.zbi();
        // Marks the field as present.
        message.zbd |= 8;
        return this;
    }

    public final TextPartsMessageBuilder setPartOne(TextPartOneBuilder part) {
        zbn();
        TextPartsMessage message = (TextPartsMessage) this.zba;
        message.zbg = (TextPartOne) part.zbi();
        // ORing keeps earlier bits: setPartOne and setPartTwo, in either order, take zbd from 0 to
        // 1|8 = 9.
        message.zbd |= 1;
        return this;
    }

    TextPartsMessageBuilder(byte b) {
        super(TextPartsMessage.DEFAULT_INSTANCE);
    }
}
