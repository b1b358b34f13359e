/*
 * Carries the data for placing an image on a page: a URI, a bitmap, position, bounding rectangle,
 * quality and z-order.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;

import com.pspdfkit.document.processor.PagePosition;
import com.pspdfkit.document.processor.PageZOrder;

public final class PageImageData {
    Uri imageUri;
    PagePosition position;
    Bitmap bitmap;
    RectF positionRect;
    private int quality;
    private PageZOrder zOrder;

    @Override
    public final String toString() {
        // Only position, rectangle, quality and z-order are printed; the URI and bitmap are left
        // out.
        StringBuilder builder = com.pspdfkit.internal.v.a("PageImage{").append("").append("").append(", position=").append(this.position).append(", positionRect=").append(this.positionRect).append(", quality=").append(this.quality).append(", zOrder=").append(this.zOrder);
        builder.append('}');
        return builder.toString();
    }
}
