package o

/** A state whose value is set (a mangled name of the first commit's). */
interface c5<T> {
    /** The value. */
    fun native_onBookmarkMouseUpEvent(): T

    fun BuiltInFictitiousFunctionClassFactory(value: T)
}
