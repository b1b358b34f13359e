package o

/** Is handed the records of a StateEventDispatcher's kept state. */
fun interface Handler {
    suspend fun handle(record: Any)
}
