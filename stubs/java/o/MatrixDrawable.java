// Stand-in for the PDF SDK, which no registry serves; its base of drawables laid over a page: it
// keeps the page-to-view matrix the page view hands it, subclasses map their page bounds with it.
package o;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

public abstract class MatrixDrawable extends Drawable {
  private final Matrix pdfToViewMatrix = new Matrix();

  public void transformBounds(Matrix matrix) {
    pdfToViewMatrix.set(matrix);
  }
}
