package app

/** What a segment is labelled with for accessibility. */
class AnnotationInfo(val label: String)
