package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.fragments.SessionsNavFragment;

public class RenderableNavDoc extends NavDoc {
    public JsonNode getSessionRowThemeOverride(SessionsNavFragment.SessionType type) {
        return getRowThemeOverride();
    }
}
