package o;

import o.zbue;
import o.zbvy;

public final class getPartialFlushMinSpans extends zbue<TextPartsMessage, getPartialFlushMinSpans> implements zbvy {
    private getPartialFlushMinSpans() {
        super(TextPartsMessage.DEFAULT_INSTANCE);
    }

    public final getPartialFlushMinSpans setLazyBlockData(TextPartTwoBuilder data) {
        zbn();
        TextPartsMessage message = (TextPartsMessage) this.zba;
        message.zbj = (BlockCreatorloadLazyBlockData1invokeSuspendinlinedloaddefault832) data.zbi();
        // Marks the field as present.
        message.zbd |= 8;
        return this;
    }

    public final getPartialFlushMinSpans setFragmentLock(TextPartOneBuilder lock) {
        zbn();
        TextPartsMessage message = (TextPartsMessage) this.zba;
        message.zbg = (FragmentLockResetBinding) lock.zbi();
        message.zbd |= 1;
        return this;
    }

    getPartialFlushMinSpans(byte b) {
        super(TextPartsMessage.DEFAULT_INSTANCE);
    }
}
