package o

/** The parent context of a composition (a mangled name of the first commit's). */
interface dematerialize
