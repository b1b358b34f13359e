package com.prirero.android.intents;

import android.content.Intent;

public class ActivationIntent extends PrireRoIntent {

    public String code = "";

    /**
     * The whole query string becomes the code, upper-cased; for example "?abc12" gives "ABC12".
     */
    public ActivationIntent(Intent intent) {
        super(intent);

        if (uri.getQuery() != null)
            code = uri.getQuery().toUpperCase();
    }
}
