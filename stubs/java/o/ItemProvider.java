// Stand-in for the PDF SDK, which no registry serves; the base of a provider of the items drawn over
// a document's page: the items for a page of a source.
package o;

import java.util.List;

public abstract class ItemProvider {
    public abstract List<? extends ProvidedItem> getItemsAt(ItemSource source, int index);
}
