package o

/** Makes the o.EventRepository that o.FilterOptionsRepository reads through. */
object EventRepositoryProvider {
    fun get(): EventRepository = EventRepository()
}
