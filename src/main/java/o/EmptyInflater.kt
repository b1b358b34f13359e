package o

/** An empty row: its layout shows none of the row's values. */
class EmptyInflater : Inflater()
