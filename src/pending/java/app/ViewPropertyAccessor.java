/*
 * Implements ViewPropertyBase's view operations by calling the matching View methods directly.
 * These cover transition alpha and transition visibility, setting all four bounds at once, and
 * mapping a matrix between the view's local and global coordinates.
 */
package app;

import android.graphics.Matrix;
import android.view.View;

class ViewPropertyAccessor extends ViewPropertyBase {
    @Override
    public void setAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public float getAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void setVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override
    public void setBounds(View view, int left, int top, int right, int bottom) {
        // Sets the left, top, right and bottom edges in one call rather than one edge at a time.
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void transformToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void transformToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}
