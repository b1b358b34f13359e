package o;

/**
 * Abstract implementation of an ObjectMatcher whose match method must not be used.
 *
 * @param <T> - the type of object to match.
 */
public abstract class AbstractMatcher<T> implements ObjectMatcher<T> {

  /**
   * Final, so subclasses cannot supply a match; every call throws.
   */
  @Override
  public final boolean matches(T object) {
    throw new UnsupportedOperationException("Should not be called");
  }
}
