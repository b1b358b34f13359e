/*
 * Turns each rotation-vector event into a 4x4 matrix relative to the first reading, plus a roll
 * angle, and passes both to every listener. Per event it builds the rotation matrix, remaps it for
 * the display rotation and a fixed axis swap, and reads orientation. It then rotates the matrix 90
 * degrees about X, captures a baseline once, and multiplies by that baseline. The float arrays are
 * reused on every event, so listeners receive the same array each time.
 */
package o;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

final class OrientationSensorListener implements SensorEventListener {
    private boolean baseMatrixCaptured;
    private final Display display;
    private final Listener[] listeners;
    private final float[] rotationMatrix = new float[16];
    private final float[] remapped = new float[16];
    private final float[] baseMatrix = new float[16];
    private final float[] orientation = new float[3];

    public interface Listener {
        void write(float[] fArr, float f);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    public OrientationSensorListener(Display display, Listener... listenerArr) {
        this.display = display;
        this.listeners = listenerArr;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        SensorManager.getRotationMatrixFromVector(this.rotationMatrix, sensorEvent.values);
        int rotation = this.display.getRotation();
        // remap axes for the current display rotation; no remap needed at rotation 0
        if (rotation != 0) {
            int i;
            // SensorManager axis codes: 1 X, 2 Y, 129 -X, 130 -Y. Rotation 1 maps to (Y, -X),
            // rotation 2 to (-X, -Y), and rotation 3 to (-Y, X).
            int i2 = 129;
            if (rotation == 1) {
                i2 = 2;
                i = 129;
            } else if (rotation == 2) {
                i = 130;
            } else if (rotation == 3) {
                i = 1;
                i2 = 130;
            } else {
                throw new IllegalStateException();
            }
            float[] fArr = this.remapped;
            // remapCoordinateSystem needs distinct input and output arrays, hence the copy.
            System.arraycopy(this.rotationMatrix, 0, fArr, 0, fArr.length);
            SensorManager.remapCoordinateSystem(this.remapped, i2, i, this.rotationMatrix);
        }
        // Maps X to X and Y to -Z (131); orientation[2] from the result is the roll in radians.
        SensorManager.remapCoordinateSystem(this.rotationMatrix, 1, 131, this.remapped);
        SensorManager.getOrientation(this.remapped, this.orientation);
        float f = this.orientation[2];
        Matrix.rotateM(this.rotationMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
        if (!this.baseMatrixCaptured) {
            MatrixUtils.captureBaseline(this.baseMatrix, this.rotationMatrix);
            this.baseMatrixCaptured = true;
        }
        float[] fArr2 = this.remapped;
        // multiplyMM's result is undefined if it overlaps an input, so the current matrix is
        // copied out before being multiplied by the baseline.
        System.arraycopy(this.rotationMatrix, 0, fArr2, 0, fArr2.length);
        Matrix.multiplyMM(this.rotationMatrix, 0, this.remapped, 0, this.baseMatrix, 0);
        for (Listener listener : this.listeners) {
            listener.write(this.rotationMatrix, f);
        }
    }
}
