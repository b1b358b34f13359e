/*
 * Plays the default notification sound for at most two seconds. The constructor resolves the
 * sound's URI. execute starts a ringtone and posts a delayed message whose handler stops the sound
 * if it is still playing.
 */
package com.prirero.android.functions;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

import common.MainApplication;
import common.Logger;

class PlaySoundFunction extends PrireRoFunction {

    protected Uri mNotification;
    protected Ringtone mRingtone;
    protected Handler mHandler;

    public PlaySoundFunction() {
        mNotification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    @Override
    public void execute(Fragment fragment) {
        try {
            // The no-argument Handler binds to the calling thread's Looper, so execute must run on
            // a thread that has one; otherwise the constructor throws and the catch logs it.
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (mRingtone != null && mRingtone.isPlaying()) {
                        mRingtone.stop();
                    }
                }
            };
            mRingtone = RingtoneManager.getRingtone(MainApplication.context(), mNotification);
            mRingtone.play();
            // 2000 ms later the message with what 0 arrives and stops playback; a ringtone that
            // has already finished is left alone.
            mHandler.sendEmptyMessageDelayed(0, 2000);

        } catch (Exception e) {
            Logger.logError("PlaySoundFunction", "Unable to play sound notification!");
        }
    }
}
