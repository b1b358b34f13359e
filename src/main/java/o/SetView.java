package o;

import java.util.Set;

/**
 * Viewable as a set.
 */
public interface SetView<E> {
    Set asSet();
}
