package com.prirero.android.functions;

import android.content.Context;
import android.os.Vibrator;

import androidx.fragment.app.Fragment;

import common.App;
import common.TaggedLogger;

class VibrateFunction extends PrireRoFunction {

    protected static final String TAG = "VibrateFunction";

    @Override
    public void execute(Fragment f) {
        try {
            Vibrator v = (Vibrator) App.instance.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(1000);
        } catch (Exception e) {
            TaggedLogger.logException(TAG, "Unable to perform action!", e);
        }
    }
}
