package com.prirero.android.fragments;

import com.prirero.android.helpers.CouchTyper;
import com.prirero.android.models.navdoc.NavDoc;

import java.util.Collections;
import java.util.Map;

import common.NavViewType;

public abstract class BaseConversationNavFragment<ND extends NavDoc, V extends NavViewType> extends NavFragment<ND, V> {

    /**
     * @return String id from conversation in current context or empty string if not found.
     */
    public String getConversationId() {
        Object id = getNavDoc().getDsContext().get("conversation_id");
        // Non-string ids are returned through toString().
        return id == null ? "" : id.toString();
    }

    /**
     * @return Map of participants in current context or an empty map if not found.
     */
    public Map<String, String> getAllParticipants() {
        Map<String, String> result = CouchTyper.convert(getNavDoc().getDsContext().get("participants"), CouchTyper.FAIL.LOG);
        // The empty fallback is immutable, so callers must not modify the returned map.
        return result == null ? Collections.emptyMap() : result;
    }
}
