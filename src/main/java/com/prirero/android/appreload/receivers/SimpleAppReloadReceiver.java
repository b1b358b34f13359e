/*
 * Turns each intent handed to handleReloadIntent into a call to the subclass's onReloadTriggered,
 * ignoring the intent's contents, while onReceive only forwards to the base receiver.
 */
package com.prirero.android.appreload.receivers;

import android.content.Context;
import android.content.Intent;

import com.prirero.android.appreload.BaseAppReloadReceiver;

public abstract class SimpleAppReloadReceiver extends BaseAppReloadReceiver {

    @Override
    public void handleReloadIntent(Intent intent) {
        onReloadTriggered();
    }

    protected abstract void onReloadTriggered();

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }
}
