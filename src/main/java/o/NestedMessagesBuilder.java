package o;

import o.zbue;
import o.zbvy;

public final class NestedMessagesBuilder extends zbue<copyInto, NestedMessagesBuilder> implements zbvy {
    private NestedMessagesBuilder() {
        super(copyInto.DEFAULT_INSTANCE);
    }

    public final NestedMessagesBuilder setLazyBlockData(readFunctionDataFrom data) {
        zbn();
        copyInto message = (copyInto) this.zba;
        message.zbj = (BlockCreatorloadLazyBlockData1invokeSuspendinlinedloaddefault832) data.zbi();
        // Marks the field as present.
        message.zbd |= 8;
        return this;
    }

    public final NestedMessagesBuilder setFragmentLock(replaceBefore lock) {
        zbn();
        copyInto message = (copyInto) this.zba;
        message.zbg = (FragmentLockResetBinding) lock.zbi();
        message.zbd |= 1;
        return this;
    }

    NestedMessagesBuilder(byte b) {
        super(copyInto.DEFAULT_INSTANCE);
    }
}
