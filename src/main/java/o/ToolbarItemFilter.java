package o;

import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;

import java.util.List;

/**
 * A filter that can be applied over the list of visible toolbar items.
 */
public interface ToolbarItemFilter {
    /**
     * Receives the item count along with the list; implementations return the items to keep.
     */
    List<ContextualToolbarMenuItem> filter(final List<ContextualToolbarMenuItem> itemList, int numberOfItems);
}
