// Stand-in for the PDF SDK, which no registry serves; fits a contextual toolbar's items to the number
// it shows as primary items.
package o;

import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;

import java.util.List;

public interface ToolbarItemsAdjuster {
    List<ContextualToolbarMenuItem> adjustItems(List<ContextualToolbarMenuItem> toolbarItems, int maximumNumberOfPrimaryItems);
}
