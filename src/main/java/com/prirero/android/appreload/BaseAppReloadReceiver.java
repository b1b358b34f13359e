package com.prirero.android.appreload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A receiver of the app's reload broadcasts (registered with an {@link AppReloadFilter}): every
 * intent it receives is handed to {@link #handleReloadIntent(Intent)}.
 */
public abstract class BaseAppReloadReceiver extends BroadcastReceiver {

    public abstract void handleReloadIntent(Intent intent);

    @Override
    public void onReceive(Context context, Intent intent) {
        handleReloadIntent(intent);
    }
}
