// Stand-in for the PDF SDK, which no registry serves; a stamp on a page, which may carry an image.
package o;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;

public class StampAnnotation extends AnnotationBase {
    private final Bitmap image;

    public StampAnnotation(int pageIndex, RectF bounds, Bitmap image) {
        super(AnnotationType.STAMP, pageIndex, bounds);
        this.image = image;
    }

    /** Whether the stamp has an image to share. */
    public boolean canShare() {
        return image != null;
    }
}
