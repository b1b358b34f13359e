/*
 * Keeps one shared default instance, registered through zbuk.zbD when the class loads, and answers
 * each zbb call by the number it is given.
 */
package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by BehaviorOptionsBuilder.
 */
public final class BehaviorOptions extends zbuk<BehaviorOptions, BehaviorOptionsBuilder> implements zbvy {
    static final BehaviorOptions DEFAULT_INSTANCE = new BehaviorOptions();

    static {
        zbuk.zbD(BehaviorOptions.class, DEFAULT_INSTANCE);
    }

    private BehaviorOptions() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        // Shifts the number down by one, so 1 gives the byte 1, 4 a new empty message, 5 a new
        // builder and 6 the shared default; any other number gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new BehaviorOptions();
            case 4:
                return new BehaviorOptionsBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
