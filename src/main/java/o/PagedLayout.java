/*
 * Describes a paged layout: its pages, current page, size and padding.
 */
package o;

import java.util.List;

public interface PagedLayout {
    int getCurrentPage();

    default int getPadding() {
        return 0;
    }

    List<Page> getPages();

    int getWidth();

    int getHeight();
}
