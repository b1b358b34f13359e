package o

/** A composition (a mangled name of the first commit's). */
interface getTaskContext
