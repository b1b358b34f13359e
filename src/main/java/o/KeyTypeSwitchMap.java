/*
 * Fills a table at class load so switch code can branch on fixed case numbers: POSITIONAL gives 1,
 * PAGE_KEYED gives 2 and ITEM_KEYED gives 3. Any KeyType constant not listed reads the array
 * default 0.
 */
package o;

import androidx.paging.DataSource;

// Maps each DataSource.KeyType ordinal to its case number in switch statements.
public final class KeyTypeSwitchMap {
    public static final int[] $SwitchMap$androidx$paging$DataSource$KeyType = new int[DataSource.KeyType.values().length];

    static {
        $SwitchMap$androidx$paging$DataSource$KeyType[DataSource.KeyType.POSITIONAL.ordinal()] = 1;
        $SwitchMap$androidx$paging$DataSource$KeyType[DataSource.KeyType.PAGE_KEYED.ordinal()] = 2;
        $SwitchMap$androidx$paging$DataSource$KeyType[DataSource.KeyType.ITEM_KEYED.ordinal()] = 3;
    }
}
