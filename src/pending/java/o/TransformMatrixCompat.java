/*
 * Calls the View matrix transforms, and after the first NoSuchMethodError in either direction
 * turns that direction off for every instance through a static flag. From then on, calls in that
 * direction return at once and leave the matrix unchanged.
 */
package o;

import android.graphics.Matrix;
import android.view.View;

class TransformMatrixCompat extends ViewTransformBase
{
    private static boolean globalSupported = true;
    private static boolean localSupported = true;
    
    @Override
    public void applyTransformToGlobal(final View view, final Matrix matrix) {
        if (!TransformMatrixCompat.globalSupported) {
            return;
        }
        try {
            view.transformMatrixToGlobal(matrix);
        }
        catch (NoSuchMethodError noSuchMethodError) {
            // Remembering the failure avoids throwing and catching the error on each later call.
            TransformMatrixCompat.globalSupported = false;
        }
    }
    
    @Override
    public void applyTransformToLocal(final View view, final Matrix matrix) {
        if (!TransformMatrixCompat.localSupported) {
            return;
        }
        try {
            view.transformMatrixToLocal(matrix);
        }
        catch (NoSuchMethodError noSuchMethodError) {
            TransformMatrixCompat.localSupported = false;
        }
    }
}
