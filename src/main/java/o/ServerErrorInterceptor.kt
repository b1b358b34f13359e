/*
 * Reports server failures from OkHttp calls by dispatching a new ServerEvent through EventHandler,
 * then passes on the original outcome unchanged.
 */
package o

import java.net.SocketException
import okhttp3.Interceptor
import okhttp3.Response

internal class ServerErrorInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    return try {
      val response = chain.proceed(chain.request())
      // Responses for URLs containing /api/v1/info skip reporting, even with a 5xx code.
      if (chain.request().url.toString().contains("/api/v1/info"))
        return response
      if (response.code in 500..599) {
        // hand the server event to the dispatcher
        val args = arrayOfNulls<Any>(1)
        args[0] = ServerEvent.create()
        EventHandler.dispatch(args, 1390640912, -1390640911, System.identityHashCode(args[0]))
      }
      response
    } catch (e: SocketException) {
      xmapHelper(e)
      val args = arrayOfNulls<Any>(1)
      args[0] = ServerEvent.create()
      EventHandler.dispatch(args, 1390640912, -1390640911, System.identityHashCode(args[0]))
      throw e
    }
  }
}
