package o

import common.Logger

/** Logs a socket failure of an HTTP call before it is reported as a server event. */
internal fun xmapHelper(e: Throwable) {
    Logger.logWarning("ServerErrorInterceptor", "Socket failure", e)
}
