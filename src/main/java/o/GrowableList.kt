package o

/** A growable list. */
class GrowableList<T> : ArrayList<T>()
