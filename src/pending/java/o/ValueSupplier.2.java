package o;

/**
 * <p>This interface defines a contract for providing a value of type R.</p>
 *
 * @param <T> The type of the input data or context; not used by this interface itself.
 * @param <R> The type of the value to be produced.
 */
public interface ValueSupplier<T, R>{

    /**
     * Takes no argument, so T plays no part in producing the value.
     */
    R get();
}
