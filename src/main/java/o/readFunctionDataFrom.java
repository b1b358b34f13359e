package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for BlockCreatorloadLazyBlockData1invokeSuspendinlinedloaddefault832.
 */
public final class readFunctionDataFrom extends zbue<BlockCreatorloadLazyBlockData1invokeSuspendinlinedloaddefault832, readFunctionDataFrom> implements zbvy {
    readFunctionDataFrom(byte unused) {
        super(BlockCreatorloadLazyBlockData1invokeSuspendinlinedloaddefault832.DEFAULT_INSTANCE);
    }
}
