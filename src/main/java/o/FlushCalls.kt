package o

import app.EventRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The request of FlushByName, run on the store's context: a GET of the path with the parameters as its query
 * (parameterizedRequestCall), answered as a NetworkResult.
 */
class ParameterizedRequestCall(
    private val completion: Continuation<*>?,
    private val store: EventRepository,
    private val path: String,
    private val params: Map<String, Any>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        parameterizedRequestCall(store.apiService, path, params ?: emptyMap())
}

/**
 * The post of FlushOnScreenBlur, run on the store's context: the map posted to the path (mapPostCall), answered
 * as a NetworkResult.
 */
class MapPostCall(
    private val completion: Continuation<*>?,
    private val store: EventRepository,
    private val path: String,
    private val params: Map<String, Any>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = mapPostCall(store.apiService, path, params ?: emptyMap())
}
