package o;

/** A value made when first asked for, by its Producer. */
public interface LazyValue<T> {
    /** Makes the value. */
    interface Producer {
        Object produce();
    }
}
