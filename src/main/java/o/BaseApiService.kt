package o

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

/** The base of the direct API calls: the dispatcher they run on and the reading of their answers. */
abstract class BaseApiService {
    protected val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The parsed body of a successful answer; an unsuccessful or empty one throws. */
    protected fun <T> handleResponse(response: Response, parse: (ResponseBody) -> T): T {
        response.use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code} ${it.message}")
            val body = it.body ?: throw IOException("Empty body")
            return parse(body)
        }
    }
}
