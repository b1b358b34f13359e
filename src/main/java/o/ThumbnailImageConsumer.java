/*
 * Puts a loaded drawable into a weakly held thumbnail image view. When animation was requested, it
 * also shifts the view horizontally and fades it in. The shift comes from the thumbnail bar's
 * state and differs between the bar's toViewConnectivity view and any other view.
 */
package o;

import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar;
import com.pspdfkit.utils.Size;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ThumbnailImageConsumer implements ValueConsumer {
    private PdfStaticThumbnailBar thumbnailBar;
    private WeakReference imageViewRef;
    private boolean animate;

    public ThumbnailImageConsumer(PdfStaticThumbnailBar thumbnailBar, WeakReference reference, boolean animate) {
        this.thumbnailBar = thumbnailBar;
        imageViewRef = reference;
        this.animate = animate;
    }

    @Override
    public final void accept(Object value) {
        ImageView imageView;
        PdfStaticThumbnailBar thumbnailBar = this.thumbnailBar;
        final Reference imageViewRef = this.imageViewRef;
        final boolean animate = this.animate;
        Drawable drawable = (Drawable) value;
        // If the view has been garbage collected, the drawable is dropped and nothing else
        // happens.
        imageView = (ImageView) imageViewRef.get();
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
            // Without animation only the drawable changes; translation and alpha stay as they
            // were.
            if (animate) {
                // scheduleImpl picks which of the bar's two methods turns
                // native_onBookmarkMouseUpEvent into the base offset.
                float baseOffset = thumbnailBar.scheduleImpl ? thumbnailBar.ProtoBufTypeBuilder(thumbnailBar.native_onBookmarkMouseUpEvent) : thumbnailBar.findIgnoreUnknownProperties(thumbnailBar.native_onBookmarkMouseUpEvent);
                // The offset is adjusted by half the gap between the slot width and the thumbnail width.
                if (imageView == thumbnailBar.toViewConnectivity) {
                    Size size = thumbnailBar.findIgnoreUnknownProperties(thumbnailBar.native_onBookmarkMouseUpEvent, thumbnailBar.BuiltInFictitiousFunctionClassFactory(), thumbnailBar.native_onBookmarkMouseUpEvent());
                    float offset = baseOffset;
                    // Here the shift is added, but only when effectTypeIsVoIP is not -1, a size
                    // was found and scheduleImpl is set; otherwise the base offset is used
                    // unchanged.
                    if (thumbnailBar.effectTypeIsVoIP != -1) {
                        offset = baseOffset;
                        if (size != null) {
                            offset = baseOffset;
                            if (thumbnailBar.scheduleImpl) {
                                // Example: base 10, BuiltInFictitiousFunctionClassFactory() 120
                                // and width 80 give 10 + (120 - 80) / 2 = 30.
                                offset = baseOffset + ((thumbnailBar.BuiltInFictitiousFunctionClassFactory() - size.width) / 2.0F);
                            }
                        }
                    }
                    imageView.setTranslationX(offset);
                } else {
                    Size size = thumbnailBar.findIgnoreUnknownProperties(thumbnailBar.effectTypeIsVoIP, thumbnailBar.onScreenBlur(), thumbnailBar.ProtoBufTypeBuilder());
                    float offset = baseOffset;
                    if (size != null) {
                        offset = baseOffset;
                        if (thumbnailBar.scheduleImpl) {
                            // For other views the shift is subtracted, and no effectTypeIsVoIP
                            // check applies: base 10, onScreenBlur() 120 and width 80 give -10.
                            offset = baseOffset - ((thumbnailBar.onScreenBlur() - size.width) / 2.0F);
                        }
                    }
                    imageView.setTranslationX(offset);
                }
                // Fades to full opacity over 100 ms with an accelerate-decelerate curve, starting
                // from the view's current alpha.
                androidx.core.view.ViewCompat.animate(imageView).alpha(1.0F).setDuration(100L).setInterpolator(new AccelerateDecelerateInterpolator());
            }
        }
    }
}
