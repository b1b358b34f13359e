// Stand-in for the PDF SDK, which no registry serves; a document's bookmarks, kept in memory, and the
// listeners told when they change.
package o;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

public class BookmarkProvider {
    private final List<BookmarkEntry> bookmarks = new ArrayList<>();
    private final List<BookmarkSource.BookmarkListener> listeners = new ArrayList<>();

    public synchronized List<BookmarkEntry> getAllBookmarks() {
        return new ArrayList<>(bookmarks);
    }

    public void addListener(BookmarkSource.BookmarkListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(BookmarkSource.BookmarkListener listener) {
        listeners.remove(listener);
    }

    /** Adds a bookmark when subscribed to; the listeners are told. */
    public Completable addBookmarkAsync(BookmarkEntry bookmark) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                bookmarks.add(bookmark);
            }
            for (BookmarkSource.BookmarkListener listener : new ArrayList<>(listeners)) {
                listener.onBookmarkAdded(bookmark);
                listener.onBookmarksChanged(getAllBookmarks());
            }
        });
    }

    /** Removes a bookmark; answers whether it was there. */
    public boolean removeBookmark(BookmarkEntry bookmark) {
        boolean removed;
        synchronized (this) {
            removed = bookmarks.remove(bookmark);
        }
        if (removed) {
            for (BookmarkSource.BookmarkListener listener : new ArrayList<>(listeners)) {
                listener.onBookmarksChanged(getAllBookmarks());
            }
        }
        return removed;
    }
}
