package o

/** The rows of a type that names no inflater of its own. */
class DefaultInflater : Inflater()
