/*
 * A message without fields that serves the runtime's numbered requests through zbb; class loading
 * registers its DEFAULT_INSTANCE with zbuk.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by zbjhBuilder.
 */
public final class zbjh extends zbuk<zbjh, zbjhBuilder> implements zbvy {
    static final zbjh DEFAULT_INSTANCE = new zbjh();

    static {
        zbuk.zbD(zbjh.class, DEFAULT_INSTANCE);
    }

    private zbjh() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // Request 1 reports initialized, 3 gives info with an empty layout, 4 to 6 give an
        // instance, a builder and the default, and 2 gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new zbjh();
            case 4:
                return new zbjhBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
