// Stand-in for the PDF SDK, which no registry serves; the settings view told which page scroll
// direction was picked.
package o;

import com.pspdfkit.configuration.page.PageScrollDirection;

public interface ScrollDirectionHost {
    void onScrollDirectionSelected(PageScrollDirection direction);
}
