/*
 * Callable that recomputes the static thumbnail bar's one or two thumbnails and returns an
 * Observable. It decides whether a second thumbnail applies, picks each thumbnail's page index,
 * swapping them when onScreenBlur is set, and stores each aHO_ result in a field of the bar.
 */
package o;

import com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

public final class ThumbnailBarRefresh implements Callable {
    private PdfStaticThumbnailBar thumbnailBar;

    @Override
    public final Object call() {
        boolean hasSecondThumbnail;
        PdfStaticThumbnailBar pdfStaticThumbnailBar = this.thumbnailBar;
        // A second thumbnail applies only when setIconSize is set and effectTypeIsVoIP is neither
        // -1 nor past the last page; with 10 pages, index 9 qualifies and index 10 does not.
        if (pdfStaticThumbnailBar.setIconSize != null && pdfStaticThumbnailBar.effectTypeIsVoIP != -1 && pdfStaticThumbnailBar.effectTypeIsVoIP < pdfStaticThumbnailBar.BuiltInFictitiousFunctionClassFactory.getPageCount()) {
            hasSecondThumbnail = true;
        } else {
            hasSecondThumbnail = false;
        }
        // Both page indices are swapped only when a second thumbnail can be shown.
        int firstPage = pdfStaticThumbnailBar.native_onBookmarkMouseUpEvent;
        int secondPage = pdfStaticThumbnailBar.effectTypeIsVoIP;
        if (pdfStaticThumbnailBar.onScreenBlur && hasSecondThumbnail) {
            firstPage = pdfStaticThumbnailBar.effectTypeIsVoIP;
            secondPage = pdfStaticThumbnailBar.native_onBookmarkMouseUpEvent;
        }
        pdfStaticThumbnailBar.OverwritingInputMerger = pdfStaticThumbnailBar.aHO_(pdfStaticThumbnailBar.toViewConnectivity, firstPage, false, true);
        if (hasSecondThumbnail) {
            // Runs only when a second thumbnail applies; otherwise accessconstructMessage keeps
            // its previous value.
            pdfStaticThumbnailBar.accessconstructMessage = pdfStaticThumbnailBar.aHO_(pdfStaticThumbnailBar.setIconSize, secondPage, false, true);
        }
        // The Observable wraps a new empty Object, not the computed thumbnails.
        return Observable.just(new Object());
    }

    public ThumbnailBarRefresh(PdfStaticThumbnailBar pdfStaticThumbnailBar) {
        this.thumbnailBar = pdfStaticThumbnailBar;
    }
}
