/*
 * Vibrates the device once through the system Vibrator service, and logs any failure instead of
 * letting it reach the caller.
 */
package com.prirero.android.functions;

import android.content.Context;
import android.os.Vibrator;

import androidx.fragment.app.Fragment;

import common.MainApplication;
import common.Logger;

class VibrateFunction extends PrireRoFunction {

    protected static final String TAG = "VibrateFunction";

    @Override
    public void execute(Fragment f) {
        try {
            Vibrator v = (Vibrator) MainApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
            // The argument is a duration in milliseconds, so this is a single one-second
            // vibration.
            v.vibrate(1000);
        } catch (Exception e) {
            Logger.logException(TAG, "Unable to perform action!", e);
        }
    }
}
