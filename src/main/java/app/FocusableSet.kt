package app

/** The focusable views of a segment, by id. */
class FocusableSet(val ids: Set<String>)
