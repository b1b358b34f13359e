package o

/** A media-text card element (a picture beside a title, subtitle and side title) under its id. */
data class MediaTextReader(val elementId: String, val model: MediaTextModel) : DocumentItem(elementId)
