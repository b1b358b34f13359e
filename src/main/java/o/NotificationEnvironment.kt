package o

import kotlinx.coroutines.CoroutineDispatcher

/** Where a push handler does its blocking work (database, network). */
class NotificationEnvironment(val dispatcher: CoroutineDispatcher)
