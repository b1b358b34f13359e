/*
 * Lookup table from each paging LoadType ordinal to a case number, REFRESH 1, PREPEND 2 and APPEND
 * 3, so code can switch on load types.
 */
package internal;

public final class LoadTypeWhenMappings {
   public static final int[] $SwitchMap$androidx$paging$LoadType;

   static {
      int[] mappings = new int[androidx.paging.LoadType.values().length];
      mappings[androidx.paging.LoadType.REFRESH.ordinal()] = 1;
      mappings[androidx.paging.LoadType.PREPEND.ordinal()] = 2;
      mappings[androidx.paging.LoadType.APPEND.ordinal()] = 3;
      $SwitchMap$androidx$paging$LoadType = mappings;
   }
}
