package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime).
 */
public final class DeadlineEventEntry extends zbuk<DeadlineEventEntry, Object> implements zbvy {
    static final DeadlineEventEntry DEFAULT_INSTANCE = new DeadlineEventEntry();

    static {
        zbuk.zbD(DeadlineEventEntry.class, DEFAULT_INSTANCE);
    }

    private DeadlineEventEntry() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DeadlineEventEntry();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
