package app;

import android.content.Context;

import java.util.List;

/**
 * Provides the items for a count, up to a limit (SizedItemProvider).
 */
public abstract class ItemProvider {
    protected final Context context;

    public ItemProvider(Context context) {
        this.context = context;
    }

    public abstract boolean isAvailable();

    public abstract List<ItemEntry> itemsFor(int count, int limit);
}
