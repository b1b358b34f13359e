/*
 * Builds five int arrays, each sized to the LoadType constant count and indexed by a constant's
 * ordinal(), and fills chosen slots with small case numbers once at class initialization; any slot
 * left unassigned stays 0.
 */
package o;

/**
 * Lookup tables mapping {@link androidx.paging.LoadType} ordinals to switch case indices.
 */
public final class CacheImplementation {
  public static final int[] $SwitchMap$androidx$paging$LoadType = new int[androidx.paging.LoadType.values().length];
  public static final int[] $SwitchMap$androidx$paging$LoadType$;
  public static final int[] $SwitchMap$androidx$paging$LoadType$$;
  public static final int[] $SwitchMap$androidx$paging$LoadType$$$;
  public static final int[] $SwitchMap$androidx$paging$LoadType$$$$;

  static {
    // The first table already exists from its declaration initializer, which runs before this
    // block, while each later table is allocated just before it is filled.
    $SwitchMap$androidx$paging$LoadType[androidx.paging.LoadType.REFRESH.ordinal()] = 1;
    $SwitchMap$androidx$paging$LoadType$ = new int[androidx.paging.LoadType.values().length];
    $SwitchMap$androidx$paging$LoadType$[androidx.paging.LoadType.REFRESH.ordinal()] = 1;
    $SwitchMap$androidx$paging$LoadType$$ = new int[androidx.paging.LoadType.values().length];
    // PREPEND, APPEND and REFRESH get the distinct values 1, 2 and 3.
    $SwitchMap$androidx$paging$LoadType$$[androidx.paging.LoadType.PREPEND.ordinal()] = 1;
    $SwitchMap$androidx$paging$LoadType$$[androidx.paging.LoadType.APPEND.ordinal()] = 2;
    $SwitchMap$androidx$paging$LoadType$$[androidx.paging.LoadType.REFRESH.ordinal()] = 3;
    $SwitchMap$androidx$paging$LoadType$$$ = new int[androidx.paging.LoadType.values().length];
    // This matches the previous table, except that REFRESH stays 0.
    $SwitchMap$androidx$paging$LoadType$$$[androidx.paging.LoadType.PREPEND.ordinal()] = 1;
    $SwitchMap$androidx$paging$LoadType$$$[androidx.paging.LoadType.APPEND.ordinal()] = 2;
    $SwitchMap$androidx$paging$LoadType$$$$ = new int[androidx.paging.LoadType.values().length];
    // Only PREPEND is nonzero here.
    $SwitchMap$androidx$paging$LoadType$$$$[androidx.paging.LoadType.PREPEND.ordinal()] = 1;
  }
}
