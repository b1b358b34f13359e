/*
 * Runnable that flushes a thumbnail bar's pending work. It reports each queued position in
 * ProtoBufTypeBuilder as changed to native_onBookmarkMouseUpEvent and empties that queue. It then
 * removes every runnable listed in findIgnoreUnknownProperties from the bar's callbacks and
 * empties that list too.
 */
package o;

import com.pspdfkit.ui.thumbnail.PdfScrollableThumbnailBar;

public final class ThumbnailBarRefresher implements java.lang.Runnable {

    private PdfScrollableThumbnailBar thumbnailBar;

    public ThumbnailBarRefresher(PdfScrollableThumbnailBar thumbnailBar) {
        super();
        this.thumbnailBar = thumbnailBar;
    }

    @Override
    public final void run() {
        java.util.Iterator<Integer> positions = this.thumbnailBar.ProtoBufTypeBuilder.iterator();
        while(true) {
            if(!positions.hasNext()) {
                break;
            }

            int position = positions.next().intValue();
            // When this is null, the positions are still cleared, so their change notices are
            // dropped.
            if(this.thumbnailBar.native_onBookmarkMouseUpEvent != null) {
                this.thumbnailBar.native_onBookmarkMouseUpEvent.notifyItemChanged(position);
            }
        }

        this.thumbnailBar.ProtoBufTypeBuilder.clear();
        java.util.Iterator<Runnable> callbacks = this.thumbnailBar.findIgnoreUnknownProperties.iterator();
        while(callbacks.hasNext()) {
            this.thumbnailBar.removeCallbacks(callbacks.next());
        }

        this.thumbnailBar.findIgnoreUnknownProperties.clear();
    }
}
