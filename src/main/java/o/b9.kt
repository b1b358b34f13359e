package o

/** An applier of nodes of type T (a mangled name of the first commit's). */
interface b9<T>
