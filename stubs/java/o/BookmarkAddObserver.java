// Stand-in for the PDF SDK, which no registry serves; told on the main thread when a bookmark the user
// added was stored: the addition is logged to the (silent) analytics, a failure to the log.
package o;

import com.pspdfkit.utils.PdfLog;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

final class BookmarkAddObserver implements CompletableObserver {
    private final FragmentBookmarkAdapter adapter;
    private final BookmarkEntry bookmark;

    BookmarkAddObserver(FragmentBookmarkAdapter adapter, BookmarkEntry bookmark) {
        this.adapter = adapter;
        this.bookmark = bookmark;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        com.pspdfkit.internal.uf.c().a("add_bookmark").a(bookmark).a();
    }

    @Override
    public void onError(Throwable e) {
        PdfLog.e("PSPDFKit.Bookmarks", e, "Bookmark could not be added.");
    }
}
