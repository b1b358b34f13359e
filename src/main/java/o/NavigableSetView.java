/*
 * Lets an implementer supply only a NavigableSet: the Set and SortedSet views both return that
 * same object.
 */
package o;

import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

public interface NavigableSetView<E> extends SortedSetView<E>, SetView<E> {
   NavigableSet<E> asNavigableSet();

   @Override
   default Set asSet() {
      return asNavigableSet();
   }

   @Override
   default SortedSet asSortedSet() {
      return asNavigableSet();
   }
}
