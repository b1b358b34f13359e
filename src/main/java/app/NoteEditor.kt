package app

/** The note editor's parts. */
object NoteEditor {
    /** Takes what the note editor reports. */
    interface Listener
}
