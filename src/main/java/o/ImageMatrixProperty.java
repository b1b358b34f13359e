/*
 * Property adapter that lets animation code read and write an ImageView's image matrix.
 */
package o;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {
    private final Matrix matrix = new Matrix();

    @Override
    public final void set(Object obj, Object obj2) {
        ((ImageView) obj).setImageMatrix((Matrix) obj2);
    }

    @Override
    public final Object get(Object obj) {
        // The view's matrix is copied into one reused Matrix, so each get returns the same object;
        // callers must not keep it across calls.
        this.matrix.set(((ImageView) obj).getImageMatrix());
        return this.matrix;
    }

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }
}
