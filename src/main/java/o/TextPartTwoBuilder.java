package o;

/**
 * Protobuf-lite builder of ML Kit internals (text-recognition runtime) for BlockCreatorloadLazyBlockData1invokeSuspendinlinedloaddefault832.
 */
public final class TextPartTwoBuilder extends zbue<BlockCreatorloadLazyBlockData1invokeSuspendinlinedloaddefault832, TextPartTwoBuilder> implements zbvy {
    TextPartTwoBuilder(byte unused) {
        super(BlockCreatorloadLazyBlockData1invokeSuspendinlinedloaddefault832.DEFAULT_INSTANCE);
    }
}
