package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by TextPartTwoBuilder.
 */
public final class BlockCreatorloadLazyBlockData1invokeSuspendinlinedloaddefault832 extends zbuk<BlockCreatorloadLazyBlockData1invokeSuspendinlinedloaddefault832, TextPartTwoBuilder> implements zbvy {
    static final BlockCreatorloadLazyBlockData1invokeSuspendinlinedloaddefault832 DEFAULT_INSTANCE = new BlockCreatorloadLazyBlockData1invokeSuspendinlinedloaddefault832();

    static {
        zbuk.zbD(BlockCreatorloadLazyBlockData1invokeSuspendinlinedloaddefault832.class, DEFAULT_INSTANCE);
    }

    private BlockCreatorloadLazyBlockData1invokeSuspendinlinedloaddefault832() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new BlockCreatorloadLazyBlockData1invokeSuspendinlinedloaddefault832();
            case 4:
                return new TextPartTwoBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
