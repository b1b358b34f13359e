package o

import app.EventRepository
import app.Injection
import kotlin.coroutines.CoroutineContext

/** The context the store's requests run on: its I/O dispatcher. */
val EventRepository.ioContext: CoroutineContext
    get() = ioDispatcher

/** The node's request service the store's o.*Call requests go through (on the app's authenticated client). */
val EventRepository.apiService: ApiService
    get() = Injection.retrofit.create(ApiService::class.java)
