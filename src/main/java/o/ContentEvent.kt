package o

/** What the content-update flow reports, such as o.NewContentAvailable. */
abstract class ContentEvent
