package o

import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

/** The base of the app's plain HTTP requests (o.BrandingRequest): an answer is read only when it succeeded. */
abstract class BaseApiRequest {
    /** [parse]s the body of a successful [response]; an unsuccessful one or one without body throws. */
    protected fun <T> handleResponse(response: Response, parse: (ResponseBody) -> T): T {
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
        return response.body?.use(parse) ?: throw IOException("empty response")
    }
}
