/*
 * Defines a message type with flags, version, mode (default 2) and name fields, and answers zbb
 * requests by number. One default instance is built when the class loads and registered with
 * zbuk.zbD.
 */
package o;


/**
 * Protobuf-lite message.
 */
public final class ModelMetadata extends zbuk implements zbvy {
    static final ModelMetadata DEFAULT_INSTANCE;
    private int flags;
    private int version;
    private int mode = 2;
    private String name = "";

    private ModelMetadata() {
    }

    @Override
    public final Object zbb(int methodToInvoke, Object arg1, Object arg2) {
        // The selector is shifted down by one. So 1 returns the byte 1, 3 the zbA result, 4 a
        // fresh instance, 5 a new ModelMetadataBuilder and 6 the default instance. A selector of
        // 2, or any value not listed, returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", MetadataEnumVerifier.INSTANCE, "", ""};
                return zbA(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new ModelMetadata();
            case 4:
                return new ModelMetadataBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ModelMetadata defaultInstance = new ModelMetadata();
        // The field is assigned before registration, so the object registered is the same one that
        // case 6 returns and zbA receives.
        DEFAULT_INSTANCE = defaultInstance;
        zbuk.zbD(ModelMetadata.class, defaultInstance);
    }
}
