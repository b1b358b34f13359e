/*
 * A field-less message answering the runtime's numbered requests in zbb; its static block
 * registers DEFAULT_INSTANCE with zbuk.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by zbgpBuilder.
 */
public final class zbgp extends zbuk<zbgp, zbgpBuilder> implements zbvy {
    static final zbgp DEFAULT_INSTANCE = new zbgp();

    static {
        zbuk.zbD(zbgp.class, DEFAULT_INSTANCE);
    }

    private zbgp() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // Subtracting one maps requests 1, 3, 4, 5 and 6 to initialized, info, new instance,
        // builder and default; 2 gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new zbgp();
            case 4:
                return new zbgpBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
