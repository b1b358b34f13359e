/*
 * Gives session lists separate render settings per session type, looked up by a tag, alongside a
 * base render used by the untagged getRenderInfo().
 */
package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.prirero.android.fragments.SessionsNavFragment;
import com.prirero.android.utils.ObjectMapperFactory;

import java.util.Map;

public class SessionsNavDoc extends SearchableAndFilterableNavDoc {
    private static final long serialVersionUID = -6733387726704993020L;

    private Map<String, RowRenderInfo> perSessionTypeRenders;
    private RowRenderInfo baseRender;

    @Override
    public RowRenderInfo getRenderInfo() {
        return baseRender == null ? new RowRenderInfo() : baseRender;
    }

    @JsonProperty("render")
    void setRenderInfoPersistent(Object tree) {
        ObjectMapper m = ObjectMapperFactory.getObjectMapper();
        // Reads the same "render" tree twice. First it is read as a map from session-type key to
        // that type's render settings, then as one render object kept as baseRender.
        perSessionTypeRenders = m.convertValue(tree, m.getTypeFactory()
                .constructMapLikeType(Map.class, String.class, RowRenderInfo.class));
        baseRender = m.convertValue(tree, RowRenderInfo.class);
    }

    @Override
    public RowRenderInfo getRenderInfo(String tag) {
        // A missing map or tag gives a new empty RowRenderInfo. Its null row type makes
        // getRowRenderType(tag) return RowRenderType.Null, and its theme override is MissingNode.
        RowRenderInfo r = perSessionTypeRenders == null ? null : perSessionTypeRenders.get(tag);
        return r == null ? new RowRenderInfo() : r;
    }

    @Override
    public RowRenderType getRowRenderType(String tag) {
        // Unlike the base class, this tagged lookup does not turn sponsor-list person rows into
        // SponsorRow.
        return RowRenderType.fromString(getRenderInfo(tag).getRowNavRenderType());
    }

    @Override
    public JsonNode getSessionRowThemeOverride(SessionsNavFragment.SessionType tag) {
        // The session type's toKey() is the map key, so it has to equal a key of the "render"
        // object for an override to be found.
        return getRenderInfo(tag.toKey()).getRowThemeOverride();
    }
}
