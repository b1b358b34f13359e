package o

/** Settings restored for the composition, by id. */
class RestoreState(val settingsById: Map<Long, Any?>)
