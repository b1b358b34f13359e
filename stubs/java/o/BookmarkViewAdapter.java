// Stand-in for the PDF SDK, which no registry serves; what the bookmark list view asks of the document:
// its bookmarks and their listener, and what the user does with them.
package o;

import java.util.List;

public interface BookmarkViewAdapter {
    List<BookmarkEntry> getBookmarks();

    void addBookmarkListener(BookmarkSource.BookmarkListener listener);

    void removeBookmarkListener(BookmarkSource.BookmarkListener listener);

    boolean isBookmarkAddEnabled();

    void onBookmarkAdd();

    boolean onBookmarkRemove(BookmarkEntry bookmark);

    void onBookmarkNameChanged(BookmarkEntry bookmark, String name);

    void onBookmarkPositionSet(BookmarkEntry bookmark, int position);

    void onBookmarkClicked(BookmarkEntry bookmark);
}
