package o;

import android.opengl.Matrix;

/** Matrix helpers of the orientation tracking. */
final class MatrixUtils {
    private MatrixUtils() {
    }

    /**
     * Fills baseMatrix with the rotation about the vertical axis that turns the given rotation's
     * heading back to the front, so later rotations are measured from the first one.
     */
    static void captureBaseline(float[] baseMatrix, float[] rotationMatrix) {
        Matrix.setIdentityM(baseMatrix, 0);
        float norm = (float) Math.sqrt(rotationMatrix[10] * rotationMatrix[10] + rotationMatrix[8] * rotationMatrix[8]);
        baseMatrix[0] = rotationMatrix[10] / norm;
        baseMatrix[2] = rotationMatrix[8] / norm;
        baseMatrix[8] = -rotationMatrix[8] / norm;
        baseMatrix[10] = rotationMatrix[10] / norm;
    }
}
