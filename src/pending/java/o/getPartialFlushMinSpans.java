package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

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
