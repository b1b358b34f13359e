/*
 * Keeps one default instance, made and registered through zbuk.zbD when the class loads. zbb takes
 * its selector minus one: 0 gives the byte 1, 2 gives zbA over the default, 3 a fresh instance, 4
 * a new builder and 5 the default; anything else gives null.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by DefaultInstancesBuilder.
 */
public final class DefaultInstances extends zbuk<DefaultInstances, DefaultInstancesBuilder> implements zbvy {
    static final DefaultInstances DEFAULT_INSTANCE = new DefaultInstances();

    static {
        zbuk.zbD(DefaultInstances.class, DEFAULT_INSTANCE);
    }

    private DefaultInstances() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DefaultInstances();
            case 4:
                return new DefaultInstancesBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
