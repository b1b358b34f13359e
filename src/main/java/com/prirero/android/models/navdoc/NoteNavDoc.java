package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonProperty;

/** A note and the note it belongs to. */
public class NoteNavDoc extends NavDoc {
    private static final long serialVersionUID = 4469137405527758803L;

    @JsonProperty("doc_id")
    private String docId;

    @JsonProperty("parent_doc_id")
    private String parentDocId;

    public String getDocId() {
        return docId;
    }

    public String getParentDocId() {
        return parentDocId;
    }
}
