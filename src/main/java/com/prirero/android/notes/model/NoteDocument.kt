package com.prirero.android.notes.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * A note written for a parent item: its text in "content" (older notes) or, with rich media, a list
 * of text and image elements in "rich_text_body". Times are in whole seconds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class NoteDocument {
    @JsonProperty("_id")
    var id: String? = null

    @JsonProperty("parent_doc_id")
    var parentDocId: String? = null

    @JsonProperty("content")
    var content: String? = null

    @JsonProperty("rich_text_body")
    var noteElements: MutableList<NoteElement> = ArrayList()

    @JsonProperty("timestamp_edited")
    var timestampEdited: Long = 0

    @JsonProperty("timestamp_persistent")
    var timestampPersistent: Long = 0

    /** One part of a rich note, read into its class by its "type". */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type", visible = true, defaultImpl = NoteElement::class
    )
    @JsonSubTypes(
        JsonSubTypes.Type(value = TextNoteElement::class, name = "text"),
        JsonSubTypes.Type(value = ImageNoteElement::class, name = "image")
    )
    open class NoteElement {
        /** A part of another type is read without one (the presenter drops it). */
        @JsonProperty("type")
        @JsonFormat(with = [JsonFormat.Feature.READ_UNKNOWN_ENUM_VALUES_AS_NULL])
        var type: Type? = null

        enum class Type {
            @JsonProperty("text")
            TEXT,

            @JsonProperty("image")
            IMAGE
        }
    }

    class TextNoteElement : NoteElement() {
        @JsonProperty("text")
        var text: String? = null
    }

    /** An image: its address, and while not yet uploaded, the local file in "image_data". */
    class ImageNoteElement : NoteElement() {
        @JsonProperty("url")
        var url: String? = null

        @JsonProperty("timestamp")
        var timestamp: Long = 0

        @JsonProperty("image_data")
        var imageData: Map<String, Any>? = null
    }
}
