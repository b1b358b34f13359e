// Stand-in for the PDF SDK, which no registry serves; a drawable drawn over a page: it keeps the
// transformation from page to view coordinates it was last given.
package app;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

public abstract class TransformableDrawable extends Drawable {
    private final Matrix transformation = new Matrix();

    /** Takes the page-to-view transformation. */
    public void transform(Matrix matrix) {
        transformation.set(matrix);
    }

    public Matrix getTransformationMatrix() {
        return transformation;
    }
}
