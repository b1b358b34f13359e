package o

/** A growable list (a mangled name of the first commit's). */
class d7<T> : ArrayList<T>()
