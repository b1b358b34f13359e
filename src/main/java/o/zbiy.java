/*
 * A message without fields whose zbb serves the runtime's numbered requests; DEFAULT_INSTANCE is
 * registered with zbuk at class load.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by zbiyBuilder.
 */
public final class zbiy extends zbuk<zbiy, zbiyBuilder> implements zbvy {
    static final zbiy DEFAULT_INSTANCE = new zbiy();

    static {
        zbuk.zbD(zbiy.class, DEFAULT_INSTANCE);
    }

    private zbiy() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // With method minus one, request 4 makes a fresh zbiy, 5 a builder on the default and 6
        // the default itself; request 2 returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new zbiy();
            case 4:
                return new zbiyBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
