/*
 * Supplies the timeout hooks for one socket. A timeout is reported as a SocketTimeoutException
 * that wraps the original cause, when there is one. When the timeout fires the socket is closed,
 * and exceptions from closing are logged at WARNING instead of being thrown.
 */
package o

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/**
 * Closes the socket when the timeout fires.
 */
class getThresholdMsdd_sdk_android_release(private val socket: Socket) : AndroidViewHolderlayoutNode1coreModifier2() {
    override fun newTimeoutException(e: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        // The cause is attached only when one is given, so a null argument yields a plain
        // "timeout" exception.
        if (e != null) {
            ioe.initCause(e)
        }
        return ioe
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: AssertionError) {
            if (!setCircularRevealScrimColor.native_onBookmarkMouseUpEvent(e)) {
                throw e
            }
            setCircularRevealScrimColor.findIgnoreUnknownProperties().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: Exception) {
            setCircularRevealScrimColor.findIgnoreUnknownProperties().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        }

    }
}
