/*
 * A Runnable that redraws the thumbnails of a PdfStaticThumbnailBar for each page index queued in
 * its ProtoBufTypeBuilder collection, then empties that collection. It also removes each Runnable
 * in the bar's findIgnoreUnknownProperties collection from the view's callbacks and clears that
 * collection, so the bar ends with nothing pending.
 */
package o;

import android.widget.ImageView;

import com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar;

import java.util.Iterator;

public final class ThumbnailBarUpdater implements Runnable {
    private PdfStaticThumbnailBar thumbnailBar;

    public ThumbnailBarUpdater(PdfStaticThumbnailBar pdfStaticThumbnailBar) {
        this.thumbnailBar = pdfStaticThumbnailBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PdfStaticThumbnailBar pdfStaticThumbnailBar = this.thumbnailBar;
        for (Integer num : pdfStaticThumbnailBar.ProtoBufTypeBuilder) {
            int intValue = num.intValue();
            int childCount = pdfStaticThumbnailBar.getChildCount();
            for (int i = 0; i < childCount; i++) {
                ImageView imageView = (ImageView) pdfStaticThumbnailBar.getChildAt(i);
                Object tag = imageView.getTag(com.pspdfkit.R.id.pspdf__tag_key_page_index);
                // Only children whose page-index tag equals the queued index go to aHO_; untagged
                // children are skipped.
                if (tag != null && ((Integer) tag).intValue() == intValue) {
                    pdfStaticThumbnailBar.aHO_(imageView, intValue, false, false);
                }
            }
        }
        pdfStaticThumbnailBar.ProtoBufTypeBuilder.clear();
        // Callbacks are removed from the view before the list is cleared, so none of them runs
        // later.
        Iterator<Runnable> it = pdfStaticThumbnailBar.findIgnoreUnknownProperties.iterator();
        while (it.hasNext()) {
            pdfStaticThumbnailBar.removeCallbacks(it.next());
        }
        pdfStaticThumbnailBar.findIgnoreUnknownProperties.clear();
    }
}
