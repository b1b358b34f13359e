package o;

import o.zbue;
import o.zbvy;

public final class getPartialFlushMinSpans extends zbue<copyInto, getPartialFlushMinSpans> implements zbvy {
    private getPartialFlushMinSpans() {
        super(copyInto.DEFAULT_INSTANCE);
    }

    public final getPartialFlushMinSpans setLazyBlockData(readFunctionDataFrom data) {
        zbn();
        copyInto message = (copyInto) this.zba;
        message.zbj = (BlockCreatorloadLazyBlockData1invokeSuspendinlinedloaddefault832) data.zbi();
        // Marks the field as present.
        message.zbd |= 8;
        return this;
    }

    public final getPartialFlushMinSpans setFragmentLock(replaceBefore lock) {
        zbn();
        copyInto message = (copyInto) this.zba;
        message.zbg = (FragmentLockResetBinding) lock.zbi();
        message.zbd |= 1;
        return this;
    }

    getPartialFlushMinSpans(byte b) {
        super(copyInto.DEFAULT_INSTANCE);
    }
}
