/*
 * Keeps one OkHttp WebSocket to the current event's pushBaseURL, sending its authKey as a header,
 * and routes incoming JSON signals to SignalListener objects grouped by signal type. The first
 * listener added for a type sends a register message, and removing the last one sends an
 * unregister message. Every known type is registered again each time a socket opens. Incoming
 * frames go through SocketListener, which answers primus pings, reads the "signal" object and
 * dispatches it by its "type". After a failure it waits and reconnects; a connect made while a
 * socket already exists makes the next open run reconnect scripts and onSignalReconnected
 * callbacks.
 */
package o

import app.Injection as AppDependencies
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.websockets.model.ReconnectedSignalEvent
import com.prirero.android.utils.websockets.model.RegisterToSignalMessage
import com.prirero.android.utils.websockets.model.SendSignalMessage
import com.prirero.android.utils.websockets.model.UnregisterFromSignalMessage
import java.io.IOException
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import common.PrireRoRepository as EventHolder

/**
 * The event holder must hold an event before connect or send can open anything.
 */
class AppWebSocketClient(private val eventHolder: EventHolder = AppDependencies.firebaseRemoteConfigWrapper) {

    /**
     * The most recently opened socket. stop closes it but leaves it set, so it stays non-null
     * after the first connect.
     */
    private var socket: WebSocket? = null
    /**
     * Set in onOpen and cleared on closing, closed or failure. onFailure reads it after its delay
     * to see whether another socket opened in the meantime.
     */
    private var isSocketOpen = false
    /**
     * Compared by identity in onFailure, so a socket that was closed on purpose is not
     * reconnected.
     */
    private var stoppedSocket: WebSocket? = null
    /**
     * The onFailure callback thread sleeps for this 10 s before deciding whether to reconnect.
     */
    private val reconnectDelayMs: Long = 10000

    // Data structures to track all signal registrations.
    private val listenersBySignal = HashMap<String, MutableList<SignalListener>>()

    /**
     * Filled by callers. On a resumed open, each value's appScriptPath runs with eventType
     * "reconnected".
     */
    val reconnectEvents = HashMap<String, ReconnectedSignalEvent>()

    private var inAppListener: SignalListener? = null
    /**
     * With pid 42 these give listenerId "showInAppNotification_42" and signalType
     * "notifications/showInAppNotification/42".
     */
    private val inAppTopicFormat = "showInAppNotification_%s"
    private val inAppPathFormat = "notifications/showInAppNotification/%s"

    /**
     * Set when connect runs while a socket already exists. onOpen consumes it once to fire the
     * reconnect handling.
     */
    private var resumeOnOpen = false

    /**
     * Does nothing without an event. Because socket is never cleared, any call after the first one
     * marks the next open as a resume.
     */
    fun connect(signal: Map<String, Any>?, closeOld: Boolean) {

        if (eventHolder.event != null) {

            if (closeOld) {
                stop("stop listening to old events")
            }

            if (socket != null) {
                resumeOnOpen = true
            }

            openSocket(signal)
        }
    }

    private fun openSocket(signal: Map<String, Any>?) {

        if (eventHolder.event == null) {
            return
        }

        val event = eventHolder.event!!
        // The !! throws if the event has no pushBaseURL.
        val url = event.pushBaseURL!!
        val authKey = event.authKey ?: ""
        val request = Request.Builder().url(url).addHeader("x-auth-token", authKey).build()

        socket = AppDependencies.okHttpClient.newWebSocket(request, SocketListener())

        // The initial signal and the register messages are sent right after newWebSocket returns.
        // OkHttp queues them until the handshake completes.
        signal?.let {
            send(it)
        }

        // Listeners survive stop and reconnects, so each stored type is registered again on every
        // new socket.
        listenersBySignal.keys.forEach { signalType ->
            socket?.let {
                it.send(RegisterToSignalMessage(signalType).toString())
            }
        }

        val pid = event.pid
        // The in-app listener is built only once. On later opens, addListener sees an equal
        // listener already stored and returns without re-registering it.
        if (inAppListener == null) {
            val topic = String.format(inAppTopicFormat, pid)
            val path = String.format(inAppPathFormat, pid)

            inAppListener = object : SignalListener(topic, path) {
                override fun onSignalReceived(signal: Map<String, Any>) {
                    super.onSignalReceived(signal)

                    // A missing or non-map notificationPayload is ignored.
                    signal["notificationPayload"].let {
                        (it as? Map<String, Any>)?.let { payload ->
                            InAppNotificationPresenter.show(payload)
                        }
                    }
                }
            }

        }

        addListener(inAppListener!!)
    }

    fun stop(reason: String) {
        // Only the server registration is dropped here. The listeners stay in the map, so the next
        // openSocket registers them again.
        listenersBySignal.keys.forEach { signalType ->
            socket?.let {
                it.send(UnregisterFromSignalMessage(signalType).toString())
            }
        }

        // 1000 is the WebSocket normal-closure code. Unregister messages are queued before it, and
        // socket is not cleared afterwards. Cancel is used only when a graceful close is refused.
        stoppedSocket = socket
        if (socket?.close(1000, reason) != true) {
            socket?.cancel()
        }
    }

    /**
     * Throws when the signal has no "type". If no socket exists yet, the signal is passed to
     * connect so openSocket sends it after creating the socket. Without an event, it is silently
     * dropped.
     */
    fun send(signal: Map<String, Any>) {
        if (signal["type"] == null) {
            throw IllegalStateException("A signal needs to have a type")
        }

        if (socket == null) {
            connect(signal, false)
        } else socket?.let {
            it.send(SendSignalMessage(signal).toString())
        }
    }

    private fun sendRegister(registerToSignalMessage: RegisterToSignalMessage) {
        AppLog.info("AppWebSocketListener sendRegisterToSignal: $registerToSignalMessage")
        socket?.let {
            it.send(registerToSignalMessage.toString())
        }
    }

    private fun sendUnregister(unregisterFromSignalMessage: UnregisterFromSignalMessage) {
        AppLog.info("AppWebSocketListener sendUnregisterToSignal: $unregisterFromSignalMessage")
        socket?.let {
            it.send(unregisterFromSignalMessage.toString())
        }
    }

    fun addListener(listener: SignalListener?) {
        if (listener == null) return

        AppLog.info("AppWebSocketListener add: $listener")
        // getOrDefault hands back a fresh list that is not yet in the map, so the list is stored
        // back below.
        val listeners = listenersBySignal.getOrDefault(listener.signalType, ArrayList())

        // Duplicates are detected by SignalListener.equals, which compares listenerId and
        // signalType, not object identity.
        if (listeners.contains(listener)) {
            return
        }

        // The server needs one registration per type, not one per listener.
        val sendRegisterMessage = listeners.isEmpty()

        listeners.add(listener)
        listenersBySignal[listener.signalType] = listeners

        if (sendRegisterMessage) {
            sendRegister(RegisterToSignalMessage(listener.signalType))
        }
    }

    fun removeListener(listener: SignalListener?) {
        if (listener == null) return

        AppLog.info("AppWebSocketListener remove: $listener")
        val listeners = listenersBySignal.getOrDefault(listener.signalType, ArrayList())
        // Unregisters only when this call actually removed the last listener of the type.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            sendUnregister(UnregisterFromSignalMessage(listener.signalType))
        }

        // The list is stored back even when empty. Types with no listeners therefore keep a key,
        // which openSocket still registers and stop still unregisters.
        listenersBySignal[listener.signalType] = listeners
    }

    inner class SocketListener : WebSocketListener() {

        override fun onOpen(socket: WebSocket, response: Response) {
            isSocketOpen = true

            AppLog.debug("PrireRoWebSocketListener#onOpen()")

            // Runs only for reopens started while a socket already existed, not for the first
            // open.
            if (resumeOnOpen) {
                resumeOnOpen = false

                // Fire reconnect scripts
                reconnectEvents.values.forEach {
                    // Each script runs in its own try, so one failing script does not stop the
                    // others or the listener callbacks.
                    try {
                        AppDependencies.appScriptsExecutor.executeAppScript(
                            AppScriptInfo(
                                it.appScriptPath,
                                mapOf("eventType" to "reconnected")
                            )
                        )
                    } catch (e: Exception) {
                        AppLog.error(e)
                    }
                }

                // Call registered listeners
                listenersBySignal.values.forEach { listeners ->
                    listeners.forEach { listener ->
                        listener.onSignalReconnected()
                    }
                }
            }
        }

        override fun onMessage(socket: WebSocket, message: String) {
            AppLog.debug("PrireRoWebSocketListener#onMessage($socket, $message)")

            // Every "ping" in the frame is replaced. For example, "primus::ping::7" is answered
            // with "primus::pong::7". The frame is not parsed further.
            if (message.contains("primus::ping")) {
                AppLog.debug("Send pong response to primus")
                socket.send(message.replace("ping", "pong"))
                return
            }

            try {

                val mapper = ObjectMapperFactory.objectMapper()
                val webSocketMessage: Map<String, Any> =
                    mapper.readValue(message, object : TypeReference<Map<String, Any>>() {})
                val signalData: Any? = webSocketMessage["signal"]
                if (signalData != null) {
                    val signal: Map<String, Any> = mapper.convertValue(signalData, object : TypeReference<Map<String, Any>>() {})
                    (signal["type"]?.toString() ?: "").also {
                        val listeners = listenersBySignal.getOrDefault(it, ArrayList())
                        listeners.forEach { listener ->
                            listener.onSignalReceived(signal)
                        }
                    }
                }

            } catch (e: IOException) {
                AppLog.error("Unable to get signal for websocket message")
                return
            }
        }

        /**
         * Binary frames are logged and otherwise ignored.
         */
        override fun onMessage(socket: WebSocket, string: ByteString) {
            AppLog.debug("PrireRoWebSocketListener#onMessage(WebSocket, ByteString)")
        }

        override fun onClosing(socket: WebSocket, code: Int, reason: String) {
            AppLog.debug("PrireRoWebSocketListener#onClosing()")
            isSocketOpen = false
        }

        override fun onClosed(socket: WebSocket, code: Int, reason: String) {
            AppLog.debug("PrireRoWebSocketListener#onClosed()")
            isSocketOpen = false
        }

        override fun onFailure(socket: WebSocket, t: Throwable, response: Response?) {
            isSocketOpen = false
            AppLog.error(t)
            try {
                Thread.sleep(reconnectDelayMs)
                // Reconnects only if nothing opened during the wait, this failed socket is still
                // the current one, and it was not closed through stop. The reconnect marks the
                // open as a resume because socket is non-null.
                if (!isSocketOpen && socket === this@AppWebSocketClient.socket && socket !== stoppedSocket) {
                    connect(null, false)
                }
            } catch (ex: InterruptedException) {
                return
            }
        }

    }

    /**
     * Two listeners are equal when listenerId and signalType both match. This identity is what
     * addListener and removeListener rely on.
     */
    open class SignalListener(
        var listenerId: String,
        var signalType: String
    ) {
        open fun onSignalReceived(signal: Map<String, Any>) {}

        open fun onSignalReconnected() {}

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SignalListener) return false

            if (listenerId != other.listenerId) return false
            if (signalType != other.signalType) return false

            return true
        }

        /**
         * Built from the same two fields as equals, so equal listeners hash alike.
         */
        override fun hashCode(): Int {
            var result = listenerId.hashCode()
            result = 31 * result + signalType.hashCode()
            return result
        }

        /**
         * This text appears in the add and remove log lines.
         */
        override fun toString(): String {
            return "AppWebSocketListener(listenerId='$listenerId', signalType='$signalType')"
        }


    }

}
