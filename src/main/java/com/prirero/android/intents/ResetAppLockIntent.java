package com.prirero.android.intents;

import android.content.Intent;

public class ResetAppLockIntent extends PrireRoIntent {

    public String token = "";

    /**
     * Takes the token query parameter; token stays empty when the intent had no data.
     */
    public ResetAppLockIntent(Intent intent) {
        super(intent);

        if (uri != null) {
            token = uri.getQueryParameter("token");
        }
    }

}
