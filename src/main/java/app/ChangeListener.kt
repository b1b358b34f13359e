package app

/** Told of changes to the event repository's data; the repository takes one but calls none of it yet. */
interface ChangeListener
