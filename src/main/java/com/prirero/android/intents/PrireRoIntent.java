package com.prirero.android.intents;

import android.content.Intent;
import android.net.Uri;

import common.AppConfig;
import common.Logger;

public class PrireRoIntent extends Intent {
    private static final String TAG = PrireRoIntent.class.getSimpleName();

    public Uri uri;

    public boolean valid;

    public PrireRoIntentType type;

    public PrireRoIntent(Intent intent) {
        if (intent == null || intent.getData() == null) return;

        try {
            uri = Uri.parse(intent.getData().toString());
            // Either the configured deep-link scheme or the literal "prirero" marks the link valid;
            // a null scheme matches neither.
            if (AppConfig.INSTANCE.getDeepLinkScheme().equals(uri.getScheme()) || "prirero".equals(uri.getScheme())) {
                valid = true;

                // dispatch type
                String uriAuthority = uri.getAuthority();

                if (uriAuthority != null) {
                    switch (uriAuthority) {
                        case "act":
                            type = PrireRoIntentType.ACTIVATION;
                            break;
                        case "invite":
                            type = PrireRoIntentType.INVITATION;
                            break;
                        case "resetLock":
                            type = PrireRoIntentType.RESET_EVENT_LOCK;
                            break;
                        case "resetAppLock":
                            type = PrireRoIntentType.RESET_APP_LOCK;
                            break;
                        case "password-reset":
                            type = PrireRoIntentType.PASSWORD_RECOVERY;
                            break;
                        case "shortlink":
                            type = PrireRoIntentType.SHORTLINK;
                            break;
                        default:
                            type = PrireRoIntentType.UNKNOW;
                            break;
                    }

                }
            }
        } catch (Exception e) {
            // Any parsing failure is logged and swallowed, so the object keeps whatever fields
            // were set before the exception.
            Logger.e(TAG, "Unable to parse activation code from intent data", e);
        }
    }

    /**
     * UNKNOW covers any unrecognised authority on an accepted scheme.
     */
    public enum PrireRoIntentType {
        ACTIVATION,
        INVITATION,
        RESET_APP_LOCK,
        RESET_EVENT_LOCK,
        PASSWORD_RECOVERY,
        SHORTLINK,
        UNKNOW
    }
}
