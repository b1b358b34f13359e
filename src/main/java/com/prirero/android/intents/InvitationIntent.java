package com.prirero.android.intents;

import android.content.Intent;

public class InvitationIntent extends PrireRoIntent {

    public String invitationToken = "";

    public String email = "";

    /**
     * Each field keeps its empty default unless its query parameter is present, so neither is left
     * null.
     */
    public InvitationIntent(Intent intent) {
        super(intent);

        if (uri.getQueryParameter("invitationToken") != null) {
            invitationToken = uri.getQueryParameter("invitationToken");
        }
        if (uri.getQueryParameter("email") != null) {
            email = uri.getQueryParameter("email");
        }
    }
}
