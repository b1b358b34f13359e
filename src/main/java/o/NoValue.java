package o;

/** Stands for a value not given (ObjectPair's missing parts). */
public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {
    }
}
