/*
 * Supplies the page-to-view Matrix for a page index, given a matrix argument.
 */
package app;

import android.graphics.Matrix;

public interface PageTransformationProvider {
    Matrix getPageToViewTransformation(int i, Matrix matrix);
}
