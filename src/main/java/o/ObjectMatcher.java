package o;

/**
 * Says whether an object matches.
 */
public interface ObjectMatcher<T> {
    boolean matches(T object);
}
