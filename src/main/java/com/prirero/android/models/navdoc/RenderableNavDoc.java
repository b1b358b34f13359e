/*
 * Reads a navigation document's row render settings from its JSON "render" object and resolves
 * them to a row render type. Through that type it hands out a new row inflater and row info
 * calculator, both bound to this document. RowRenderInfo stores the row type string and the theme
 * override, which may come directly or inside a "params" object. The theme override is built as a
 * JsonNode only when first asked for. The methods taking a tag or session type ignore that
 * argument here, and a subclass can override them to return settings per tag.
 */
package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.prirero.android.fragments.SessionsNavFragment;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.RowInfo;
import com.prirero.android.utils.ObjectMapperFactory;

import java.util.HashMap;
import java.util.Map;

import app.BaseRowInflater;
import o.RowInfoCalculator;

public class RenderableNavDoc extends NavDoc {
    private static final long serialVersionUID = -7129980483868348038L;

    @JsonProperty("render")
    private RowRenderInfo rowRender;

    @Override
    public RowRenderInfo getRenderInfo() {
        // With no render object, each call returns a new empty RowRenderInfo. Its row type is
        // null, so getRowRenderType() resolves to RowRenderType.Null, and changes made to it are
        // not kept.
        return rowRender == null ? new RowRenderInfo() : rowRender;
    }

    private String getRowRenderTypeString() {
        return getRenderInfo().getRowNavRenderType();
    }

    public RowRenderType getRowRenderType() {
        String typeString = getRowRenderTypeString();
        // Only the "person_row" string is swapped; a sponsor list using "personrow_nav" still
        // resolves to PersonRowNav.
        if (RowRenderType.PersonRow.getRowType().equals(typeString) && "nav_sponsorlist".equals(id)) {
            // Person rows of the sponsor list are rendered as sponsor rows
            return RowRenderType.SponsorRow;
        }
        return RowRenderType.fromString(typeString);
    }

    /**
     * Each call builds a new inflater through the resolved type, already bound to this document.
     */
    public BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo> getInflater() {
        return getRowRenderType().getInflater(this);
    }

    /**
     * Returns null when the resolved type has no calculator class or it cannot be instantiated;
     * otherwise returns a new calculator initialised with this document.
     */
    public<I extends RowInfo> RowInfoCalculator<I> getRowInfoCalculator() {
        return getRowRenderType().getRowInfoCalculator(this);
    }

    /**
     * The tag is ignored, so every tag gets the same type, including the sponsor-list swap.
     */
    public RowRenderType getRowRenderType(String tag) {
        return getRowRenderType();
    }

    public JsonNode getRowThemeOverride() {
        return getRenderInfo().getRowThemeOverride();
    }

    public JsonNode getSessionRowThemeOverride(SessionsNavFragment.SessionType type) {
        return getRowThemeOverride();
    }

    public RenderInfo getRenderInfo(String ignore) {
        return getRenderInfo();
    }

    /**
     * Shape of the JSON "params" object. Both maps start empty, so a missing "mapping" or "theme"
     * key yields an empty map rather than null.
     */
    static class RowRenderInfoParams {
        @JsonProperty("mapping")
        public Map<String,Object> mapping = new HashMap<>();

        @JsonProperty("theme")
        public Map<String,Object> theme = new HashMap<>();

        private RowRenderInfoParams() {}
    }

    public static class RowRenderInfo extends RenderInfo {
        private static final long serialVersionUID = -3362539197741511351L;

        private String rowNavRenderType;
        /**
         * Cached tree form of rowThemeOverrideMap. Because it is transient, it is null after Java
         * deserialization and is rebuilt from the map on the next getRowThemeOverride() call.
         */
        private transient JsonNode rowThemeOverride;
        private Map rowThemeOverrideMap;

        public String getRowNavRenderType() {
            return rowNavRenderType;
        }

        @JsonProperty("navtype")
        public void setRowNavRenderType(String rowNavRenderType) {
            this.rowNavRenderType = rowNavRenderType;
        }

        @JsonIgnore
        public JsonNode getRowThemeOverride() {
            // MissingNode instead of null lets callers chain Jackson path lookups without null
            // checks. Otherwise the tree is converted once per instance and the cached node is
            // returned afterwards.
            if (rowThemeOverrideMap == null) { return MissingNode.getInstance(); }
            if (rowThemeOverride == null) {
                rowThemeOverride = ObjectMapperFactory.getObjectMapper()
                        .convertValue(rowThemeOverrideMap, JsonNode.class);
            }
            return rowThemeOverride;
        }

        @JsonProperty("theme")
        void setRowThemeOverride(Map rowThemeOverrideMap) {
            this.rowThemeOverrideMap = rowThemeOverrideMap;
        }

        @JsonProperty("row_type")
        public void setRowNavRenderTypeApi(String rowNavRenderType) {
            this.rowNavRenderType = rowNavRenderType;
        }

        @JsonProperty("params")
        public void setRowNavRenderTypeParams(RowRenderInfoParams params) {
            // A "params" object replaces any map set through "theme". When it has no theme, the
            // map becomes empty, and getRowThemeOverride() then yields an empty object node
            // instead of MissingNode. The "mapping" entries go into the inherited
            // mustacheTemplates.
            this.rowThemeOverrideMap = params.theme;
            mustacheTemplates = params.mapping;
        }

        /**
         * Writes the raw map back under "theme", so a serialized RowRenderInfo reads back through
         * setRowThemeOverride.
         */
        @JsonProperty("theme")
        Map getRowThemeOverridePersistent() {
            return rowThemeOverrideMap;
        }
    }
}
