/*
 * Holds a note screen read from JSON: the note's own id, the id of the note it belongs to, a
 * features map, and the scripts that save, delete and describe its parent. Each value is only
 * stored and handed out through getters. A loader for the note comes from the inherited data
 * source, keyed by the note's docId.
 */
package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.AppScriptInfo;
import com.prirero.android.models.ds.SourceLoader;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** A note and the note it belongs to. */
public class NoteNavDoc extends NavDoc {
    private static final long serialVersionUID = 4469137405527758803L;

    @JsonProperty("doc_id")
    private String docId;

    @JsonProperty("parent_doc_id")
    private String parentDocId;

    /**
     * Defaults to an empty Actions when the JSON omits "actions", so callers get an object whose
     * save, parent and delete scripts are simply null.
     */
    @JsonProperty("actions")
    private Actions actions = new Actions();

    /**
     * Empty rather than null when the JSON gives no "features".
     */
    @JsonProperty("features")
    private Map<String, Object> features = new HashMap<>();

    public String getDocId() {
        return docId;
    }

    public String getParentDocId() {
        return parentDocId;
    }

    public Actions getActions() {
        return actions;
    }

    public Map<String, Object> getFeatures() {
        return features;
    }

    /** Loads the note of this nav from its data source; null without one. */
    public SourceLoader getSourceLoader() {
        // The loader is keyed by docId rather than the nav's id, and it is not cached: each call
        // returns a new loader.
        return getDataSource() == null ? null : SourceLoader.forDataSource(getDataSource(), docId);
    }

    /** The scripts that save a note, delete it, and describe its parent item. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Actions implements Serializable {
        private static final long serialVersionUID = 1L;

        @JsonProperty("save")
        private AppScriptInfo save;

        @JsonProperty("parent")
        private AppScriptInfo parent;

        @JsonProperty("delete_button")
        private AppScriptInfo deleteButton;

        public AppScriptInfo getSave() {
            return save;
        }

        public AppScriptInfo getParent() {
            return parent;
        }

        public AppScriptInfo getDeleteButton() {
            return deleteButton;
        }
    }
}
