package o;

import androidx.paging.LoadType;

// Ordinal lookup table used by switches over LoadType.
public final class LoadTypeMapping {
    public static final int[] $SwitchMap$androidx$paging$LoadType = new int[LoadType.values().length];

    static {
        // Only REFRESH is mapped; every other LoadType ordinal stays 0.
        $SwitchMap$androidx$paging$LoadType[LoadType.REFRESH.ordinal()] = 1;
    }
}
