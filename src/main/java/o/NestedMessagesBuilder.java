package o;

import o.zbue;
import o.zbvy;

public final class NestedMessagesBuilder extends zbue<TextPartsMessage, NestedMessagesBuilder> implements zbvy {
    private NestedMessagesBuilder() {
        super(TextPartsMessage.DEFAULT_INSTANCE);
    }

    public final NestedMessagesBuilder setLazyBlockData(TextPartTwoBuilder data) {
        zbn();
        TextPartsMessage message = (TextPartsMessage) this.zba;
        message.zbj = (BlockCreatorloadLazyBlockData1invokeSuspendinlinedloaddefault832) data.zbi();
        // Marks the field as present.
        message.zbd |= 8;
        return this;
    }

    public final NestedMessagesBuilder setFragmentLock(TextPartOneBuilder lock) {
        zbn();
        TextPartsMessage message = (TextPartsMessage) this.zba;
        message.zbg = (FragmentLockResetBinding) lock.zbi();
        message.zbd |= 1;
        return this;
    }

    NestedMessagesBuilder(byte b) {
        super(TextPartsMessage.DEFAULT_INSTANCE);
    }
}
