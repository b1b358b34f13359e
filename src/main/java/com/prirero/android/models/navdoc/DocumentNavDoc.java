/*
 * Maps a PDF document screen's JSON to fields: the document's ids and location, plus flags that
 * switch viewer features on. Jackson fills the fields through @JsonProperty names that differ from
 * the field names. Every boolean is false when the JSON leaves it out, so each feature is off
 * unless the doc turns it on.
 */
package com.prirero.android.models.navdoc;

import com.fasterxml.jackson.annotation.JsonProperty;

/** A PDF document and what its viewer allows. */
public class DocumentNavDoc extends NavDoc {
    private static final long serialVersionUID = 1946203375028119265L;

    @JsonProperty("doc_id")
    private String docId;

    @JsonProperty("parent_doc_id")
    private String parentDocId;

    @JsonProperty("doc_location")
    private String docLocation;

    /**
     * The JSON key "annotations_allowed" is stored as anyAnnotationsAllowed. It is read apart from
     * highlight_annotations_allowed, so each can be on while the other is off.
     */
    @JsonProperty("annotations_allowed")
    private boolean anyAnnotationsAllowed;

    @JsonProperty("highlight_annotations_allowed")
    private boolean highlightAnnotationsAllowed;

    /**
     * The JSON keys here and below drop the "enabled" that their field names carry, such as
     * "file_sharing" for fileSharingEnabled.
     */
    @JsonProperty("file_sharing")
    private boolean fileSharingEnabled;

    @JsonProperty("live_slides")
    private boolean liveSlidesEnabled;

    @JsonProperty("live_voting")
    private boolean liveVotingEnabled;

    @JsonProperty("page_bar")
    private boolean pageBarEnabled;

    @JsonProperty("portrait_only")
    private boolean portraitOnly;

    @JsonProperty("text_search")
    private boolean textSearchEnabled;

    public String getDocId() {
        return docId;
    }

    /** Set to the id the server gives a document whose annotations it has just created. */
    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getParentDocId() {
        return parentDocId;
    }

    public String getDocLocation() {
        return docLocation;
    }

    public boolean isAnyAnnotationsAllowed() {
        return anyAnnotationsAllowed;
    }

    public boolean isHighlightAnnotationsAllowed() {
        return highlightAnnotationsAllowed;
    }

    public boolean isFileSharingEnabled() {
        return fileSharingEnabled;
    }

    public boolean isLiveSlidesEnabled() {
        return liveSlidesEnabled;
    }

    public boolean isLiveVotingEnabled() {
        return liveVotingEnabled;
    }

    public boolean isPageBarEnabled() {
        return pageBarEnabled;
    }

    public boolean isPortraitOnly() {
        return portraitOnly;
    }

    public boolean isTextSearchEnabled() {
        return textSearchEnabled;
    }
}
