/*
 * Connects a PDF fragment and its document's bookmark provider to one bookmark-list listener. The
 * adapter listens to the fragment for document events and to the current document's provider for
 * bookmark events. Each document load moves the provider registration to the new document and
 * pushes the full list downstream. Add, remove, rename and reorder requests from the list view
 * change the loaded document's bookmarks, and tapping a bookmark moves the fragment to its page.
 */
package o;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.listeners.DocumentListener;
import com.pspdfkit.ui.PdfFragment;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableObserveOn;

import java.util.Collections;
import java.util.List;

public final class FragmentBookmarkAdapter implements BookmarkViewAdapter, DocumentListener, BookmarkSource.BookmarkListener {
    /**
     * The single downstream listener; provider events are passed on only while it is non-null.
     */
    private BookmarkSource.BookmarkListener listener;
    private final PdfFragment pdfFragment;
    /**
     * Document whose bookmark provider this adapter is registered with; null until one is
     * available, replaced in onDocumentLoaded.
     */
    private PdfDocument document = null;

    /**
     * Document events are subscribed at once, the provider only if the fragment already holds a
     * document; otherwise onDocumentLoaded registers it later.
     */
    public FragmentBookmarkAdapter(PdfFragment pdfFragment1) {
        this.pdfFragment = pdfFragment1;
        this.document = pdfFragment1.getDocument();
        pdfFragment1.addDocumentListener(this);
        PdfDocument document = this.document;
        if (document != null) {
            document.getBookmarkProvider().addListener(this);
        }
    }

    @Override
    public final List<BookmarkEntry> getBookmarks() {
        PdfDocument document = this.document;
        return document == null ? Collections.emptyList() : document.getBookmarkProvider().getAllBookmarks();
    }

    /**
     * Clears the forwarded listener and unregisters from both provider and fragment, so no further
     * events reach the view.
     */
    @Override
    public final void removeBookmarkListener(BookmarkSource.BookmarkListener listener) {
        com.pspdfkit.internal.ik.a(listener, "listener");
        this.listener = null;
        PdfDocument document = this.document;
        if (document != null) {
            document.getBookmarkProvider().removeListener(this);
        }
        this.pdfFragment.removeDocumentListener(this);
    }

    /**
     * The bookmark's own lock covers compare, update and notification together; TextUtils.equals
     * treats two nulls as equal, so an unchanged name sets no dirty flag and fires no
     * notification, though the statement after the block still runs.
     */
    @Override
    public final void onBookmarkNameChanged(BookmarkEntry bookmark, String name) {
        synchronized (bookmark) {
            if (!TextUtils.equals(bookmark.name, name)) {
                bookmark.name = name;
                bookmark.dirty = true;
                BookmarkEntry.ChangeListener changeListener = bookmark.changeListener;
                if (changeListener != null) {
                    changeListener.onBookmarkChanged();
                }
            }
        }
        com.pspdfkit.internal.uf.c().a("rename_bookmark").a(bookmark).a();
    }

    /**
     * Needs a loaded document and a non-negative page; a missing configuration or one allowing
     * several bookmarks per page always permits adding. Example: one per page with a bookmark on
     * page 3 gives false on page 3, true on page 4.
     */
    @Override
    public final boolean isBookmarkAddEnabled() {
        PdfDocument document = this.pdfFragment.getDocument();
        int pageIndex = this.pdfFragment.getPageIndex();
        if (document != null && pageIndex >= 0) {
            if (this.pdfFragment.getConfiguration() == null || this.pdfFragment.getConfiguration().isMultipleBookmarksPerPageAllowed()) {
                return true;
            }
            // Only one bookmark per page is allowed: refuse if the current page already has one.
            for (BookmarkEntry bookmark : this.document == null ? Collections.<BookmarkEntry>emptyList() : this.document.getBookmarkProvider().getAllBookmarks()) {
                if (bookmark.pageIndex != null && bookmark.pageIndex.intValue() == pageIndex) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Adds a bookmark for the current page asynchronously; the completion or error reaches
     * BookmarkAddObserver on the Android main thread. Without a document or with a negative page
     * nothing happens.
     */
    @Override
    public final void onBookmarkAdd() {
        int pageIndex = this.pdfFragment.getPageIndex();
        if (this.document != null && pageIndex >= 0) {
            final BookmarkEntry bookmark = new BookmarkEntry(pageIndex);
            Completable addition = this.document.getBookmarkProvider().addBookmarkAsync(bookmark);
            Scheduler scheduler = AndroidSchedulers.mainThread();
            ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            new CompletableObserveOn(addition, scheduler).subscribe(new BookmarkAddObserver(this, bookmark));
        }
    }

    /**
     * Replaces any earlier listener and re-registers with provider and fragment, reversing
     * removeBookmarkListener.
     */
    @Override
    public final void addBookmarkListener(BookmarkSource.BookmarkListener listener) {
        com.pspdfkit.internal.ik.a(listener, "listener");
        this.listener = listener;
        PdfDocument document = this.document;
        if (document != null) {
            document.getBookmarkProvider().addListener(this);
        }
        this.pdfFragment.addDocumentListener(this);
    }

    /**
     * Returns false when no document is loaded or the provider removes nothing; the follow-up call
     * runs only after a successful removal.
     */
    @Override
    public final boolean onBookmarkRemove(BookmarkEntry bookmark) {
        PdfDocument document = this.document;
        boolean removed = document != null ? document.getBookmarkProvider().removeBookmark(bookmark) : false;
        if (removed) {
            com.pspdfkit.internal.uf.c().a("remove_bookmark").a(bookmark).a();
        }
        return removed;
    }

    /**
     * Same pattern as renaming, and a null sort key always counts as a change. Example: with
     * sortKey 2, passing 2 does nothing; passing 5 stores it, marks dirty and notifies.
     */
    @Override
    public final void onBookmarkPositionSet(BookmarkEntry bookmark, int i) {
        synchronized (bookmark) {
            Number currentKey = bookmark.sortKey;
            if (currentKey == null || currentKey.intValue() != i) {
                bookmark.sortKey = i;
                bookmark.dirty = true;
                BookmarkEntry.ChangeListener changeListener = bookmark.changeListener;
                if (changeListener != null) {
                    changeListener.onBookmarkChanged();
                }
            }
        }
        com.pspdfkit.internal.uf.c().a("sort_bookmark").a(bookmark).a();
    }

    /**
     * Relayed unchanged to the view listener; dropped when none is set.
     */
    @Override
    public final void onBookmarkAdded(BookmarkEntry bookmark) {
        BookmarkSource.BookmarkListener listener = this.listener;
        if (listener != null) {
            listener.onBookmarkAdded(bookmark);
        }
    }

    @Override
    public final void onBookmarksChanged(List<BookmarkEntry> list) {
        BookmarkSource.BookmarkListener listener = this.listener;
        if (listener != null) {
            listener.onBookmarksChanged(list);
        }
    }

    /**
     * These callbacks need no bookmark handling; onDocumentSave returns true so saving goes on,
     * and the click callbacks return false.
     */
    @Override
    public final void onDocumentLoadFailed(Throwable th) {
    }

    /**
     * The old registration is removed before the field changes, so the previous document's events
     * stop; the new full list is then pushed to the view.
     */
    @Override
    public final void onDocumentLoaded(PdfDocument document) {
        PdfDocument previousDocument = this.document;
        if (previousDocument != null) {
            previousDocument.getBookmarkProvider().removeListener(this);
        }
        document.getBookmarkProvider().addListener(this);
        this.document = document;
        onBookmarksChanged(document == null ? Collections.emptyList() : document.getBookmarkProvider().getAllBookmarks());
    }

    @Override
    public final boolean onDocumentSave(PdfDocument document, SaveOptions options) {
        return true;
    }

    @Override
    public final void onDocumentSaveCancelled(PdfDocument document) {
    }

    @Override
    public final void onDocumentSaveFailed(PdfDocument document, Throwable th) {
    }

    @Override
    public final void onDocumentSaved(PdfDocument document) {
    }

    @Override
    public final boolean onDocumentClick() {
        return false;
    }

    @Override
    public final void onDocumentZoomed(PdfDocument document, int i, float f) {
    }

    @Override
    public final boolean onPageClick(PdfDocument document, int i, MotionEvent motionEvent, PointF pointF, AnnotationBase clickTarget) {
        return false;
    }

    @Override
    public final void onPageChanged(PdfDocument document, int i) {
    }

    @Override
    public final void onPageUpdated(PdfDocument document, int i) {
    }

    /**
     * Bookmarks without a page index are ignored; otherwise the tap is recorded and the fragment
     * moves to that page between beginNavigation and endNavigation.
     */
    @Override
    public final void onBookmarkClicked(BookmarkEntry bookmark) {
        Number number = bookmark.pageIndex;
        if (number == null) {
            return;
        }
        int intValue = number.intValue();
        com.pspdfkit.internal.uf.c().a("tap_bookmark_in_bookmark_list").a(bookmark).a();
        this.pdfFragment.beginNavigation();
        this.pdfFragment.setPageIndex(intValue, true);
        this.pdfFragment.endNavigation();
    }
}
