package o

/** A reference to an item of a list, such as a [SnackbarEvent] keyed by its key. */
abstract class ItemReference
