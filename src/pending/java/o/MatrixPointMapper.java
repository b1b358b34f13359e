/*
 * Maps points through a matrix that updateMatrix rebuilds from the preview size and rotation. Both
 * methods use the instance lock, so the matrix is set and read under the same lock.
 */
package o;

import android.graphics.PointF;
import android.util.Size;

public class MatrixPointMapper extends PointMapper {

    // Returned while no matrix is set.
    final static PointF DEFAULT_POINT = new PointF(2,2);
    private final MatrixProvider matrixProvider;
    private android.graphics.Matrix matrix;

    public MatrixPointMapper(MatrixProvider matrixProvider) {
        this.matrixProvider = matrixProvider;
    }

    @Override
    public PointF mapPoint(float x, float y) {
        float[] pointsArray = new float[]{x, y};

        synchronized (this) {
            if (matrix != null) {
                // mapPoints transforms the array in place, so the result is read back from it
                // after the lock is released.
                matrix.mapPoints(pointsArray);
            } else {
                return DEFAULT_POINT;
            }
        }

        return new PointF(pointsArray[0], pointsArray[1]);
    }

    public void updateMatrix(Size previewSize, int rotation) {

        ThreadChecks.checkCallingThread();
        synchronized (this) {
            // A zero dimension, such as a 0x480 preview, clears the matrix, so mapPoint then
            // returns DEFAULT_POINT.
            if (previewSize.getWidth() == 0 || previewSize.getHeight() == 0) {
                matrix = null;
            } else {
                matrix = matrixProvider.createMatrix(previewSize, rotation);
            }
        }
    }
}
