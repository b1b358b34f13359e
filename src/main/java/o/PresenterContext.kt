package o

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** Where a presenter initializes its view. */
typealias PresenterContext = CoroutineContext

/** The main thread, where views are touched. */
fun defaultPresenterContext(): PresenterContext = Dispatchers.Main
