/*
 * Interface for a bookmark store with change listeners and a readiness check.
 */
package o;

public interface BookmarkManager {
  void addListener(BookmarkListener listener);

  java.util.List<Bookmark> getBookmarks();

  boolean contains(Bookmark bookmark);

  BookmarkResult addBookmark(Bookmark bookmark);

  void removeListener(BookmarkListener listener);

  boolean isReady();

  public interface BookmarkListener {
    void onBookmarksChanged(java.util.List<Bookmark> bookmarks);

    /**
     * Empty default, so listeners need only handle whole-list changes.
     */
    default void onBookmarkAdded(Bookmark bookmarks) {
    }
  }
}
