// Stand-in for the PDF SDK, which no registry serves; what a bookmark list is filled from.
package o;

import java.util.List;

public interface BookmarkSource {
    /** Told when the bookmarks changed or one was added. */
    interface BookmarkListener {
        void onBookmarksChanged(List<BookmarkEntry> bookmarks);

        void onBookmarkAdded(BookmarkEntry bookmark);
    }
}
