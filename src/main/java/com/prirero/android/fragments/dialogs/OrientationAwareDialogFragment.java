/*
 * Rotates a dialog's content against the physical rotation of the device. onCreate caches the
 * default display. onResume builds an orientation listener once and enables it, and onPause
 * disables it so no callbacks arrive while the dialog is paused. Each callback adds the display's
 * own rotation to the sensor angle, turns the sum into a counter-rotation with
 * getRotationCompensation and hands the result to the subclass through onRotation.
 */
package com.prirero.android.fragments.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import o.OrientationHelper;

public abstract class OrientationAwareDialogFragment extends DialogFragment {
    public Display display;
    public OrientationHelper.OrientationListener orientationListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an attached activity, and display must be set here because the listener reads it
        // on every update.
        WindowManager mWindowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        display = mWindowManager.getDefaultDisplay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener outlives pause/resume cycles, so it is created only on the first resume and
        // just re-enabled after that.
        if (orientationListener == null) {
            orientationListener = new OrientationHelper.OrientationListener(getActivity()) {
                @Override
                public final void onOrientationUpdate(int orientation) {
                    // Display rotation values 1, 2 and 3 are screen rotations of 90, 180 and 270
                    // degrees, and 0 leaves the angle as it is; a sensor angle of 180 on a display
                    // at rotation 1 becomes 270.
                    switch (display.getRotation()) {
                        case 1:
                            orientation += 90;
                            break;
                        case 2:
                            orientation += 180;
                            break;
                        case 3:
                            orientation += 270;
                            break;
                    }
                    onRotation(getRotationCompensation(orientation));
                }
            };
        }
        orientationListener.enable();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    /**
     * Get fictive rotation for device
     */
    protected int getRotationCompensation(final int orientation) {
        // Traced: 90 gives 270, which becomes -90; 270 gives 90; 0 gives 360 % 360 = 0; 180 stays
        // 180.
        int result = (360 - orientation) % 360;

        if (result == 270) {
            result = -90;
        }

        return result;
    }

    public abstract void onRotation(int degrees);
}
