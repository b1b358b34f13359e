/*
 * Puts a rendered thumbnail Drawable on an ImageView held only weakly, doing nothing once the view
 * has been collected.
 */
package app;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import io.reactivex.functions.Consumer;

/** Shows a page's rendered thumbnail, if its view still exists and still shows that page. */
final class ThumbnailLoadedConsumer implements Consumer<Drawable> {
    private final PageThumbnailAdapter adapter;
    private final WeakReference<ImageView> imageView;
    private final int pageIndex;

    ThumbnailLoadedConsumer(PageThumbnailAdapter adapter, WeakReference<ImageView> imageView, int pageIndex) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.pageIndex = pageIndex;
    }

    @Override
    public void accept(Drawable drawable) {
        ImageView view = imageView.get();
        if (view == null) {
            return;
        }
        Object tag = view.getTag(com.pspdfkit.R.id.pspdf__tag_key_page_index);
        // Only when the view's page-index tag is an Integer equal to this render's page is the
        // image set, so a view now tagged for another page, or untagged, keeps what it shows.
        if (tag instanceof Integer && (Integer) tag == pageIndex) {
            view.setImageDrawable(drawable);
        }
    }
}
