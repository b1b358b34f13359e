package o

import android.util.Log

/** Logs a socket failure of an HTTP call before it is reported as a server event. */
internal fun xmapHelper(e: Throwable) {
    Log.w("ServerErrorInterceptor", "Socket failure", e)
}
