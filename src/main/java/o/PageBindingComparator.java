/*
 * Orders PageBinding objects by ascending sortKey, and throws ClassCastException for any other
 * argument types.
 */
package o;

import java.util.Comparator;

public final class PageBindingComparator implements Comparator
{
  @Override
  public final int compare(Object left, Object right)
  {
    PageBinding o1 = (PageBinding)left;
    PageBinding o2 = (PageBinding)right;
    return Long.compare(o1.sortKey, o2.sortKey);
  }
}
