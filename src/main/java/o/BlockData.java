package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by BlockDataBuilder.
 */
public final class BlockData extends zbuk<BlockData, BlockDataBuilder> implements zbvy {
    static final BlockData DEFAULT_INSTANCE = new BlockData();

    static {
        zbuk.zbD(BlockData.class, DEFAULT_INSTANCE);
    }

    /** Presence bits of the fields, and the stage value. */
    int version;
    int stage;

    private BlockData() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new BlockData();
            case 4:
                return new BlockDataBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
