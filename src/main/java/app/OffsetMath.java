package app;

public final class OffsetMath {
    /** The clock offsets are measured on. */
    public static final Clock CLOCK = System::currentTimeMillis;

    private OffsetMath() {
    }

    public interface Clock {
        long now();
    }
}
