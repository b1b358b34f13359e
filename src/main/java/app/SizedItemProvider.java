/*
 * Item provider that is always available and picks a fixed item table by count.
 */
package app;

import android.content.Context;

import java.util.List;

public final class SizedItemProvider extends ItemProvider {
    public SizedItemProvider(Context context) {
        super(context);
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final List<ItemEntry> itemsFor(int count, int limit) {
        // Counts 4 and 5 have their own tables, 6–7 and 8–9 share one each, and 10 up to limit
        // minus one get another. Everything else falls back: count 3 falls through every test to
        // fallback, and count 12 with limit 12 does too.
        return count == 4 ? ItemTables.forFour : count == 5 ? ItemTables.forFive : (count < 6 || count >= 8) ? (count < 8 || count >= 10) ? (count < 10 || count >= limit) ? ItemTables.fallback : ItemTables.forTenUpToLimit : ItemTables.forEightToNine : ItemTables.forSixToSeven;
    }
}
