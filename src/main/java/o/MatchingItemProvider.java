/*
 * Supplies at most one stored item. getItemsAt returns it as a one-element list when the integer
 * read from the item's target properties equals the requested index. Otherwise it returns an empty
 * list, including when no item is set.
 */
package o;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class MatchingItemProvider extends ItemProvider
{
    public IndexedItem item;
    public final com.pspdfkit.internal.te pdfHelper;
    
    public MatchingItemProvider(final Context context) {
        com.pspdfkit.internal.ik.a(context, "context");
        this.pdfHelper = new com.pspdfkit.internal.te(context);
    }
    
    @Override
    public final List<? extends ProvidedItem> getItemsAt(final ItemSource source, final int index) {
        final IndexedItem item = this.item;
        // The source argument plays no part in the match, only the index does.
        if (item != null && item.target.properties.a(1, Integer.MIN_VALUE).intValue() == index) {
            return Collections.singletonList(this.item);
        }
        return Collections.emptyList();
    }
}
