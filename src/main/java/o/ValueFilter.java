package o;

/**
 * Says whether a value passes.
 */
public interface ValueFilter {
    boolean test(Object obj);
}
