/*
 * Dispatches a web-view command, chosen by its "name" parameter, to the signal registry taken from
 * AppServices.contentUpdatePreferences. Signal listeners added here forward each received signal
 * back as a "webview:notify" broadcast that carries the signal and the listener id. Reconnect
 * listeners live in the registry's reconnectEvents map under the key type + listenerId. A send
 * command passes the signal map straight to the registry. Any exception while handling the command
 * is reported and not rethrown.
 */
package com.prirero.android.functions

import android.content.Intent
import androidx.fragment.app.Fragment
import com.prirero.android.utils.websockets.model.ReconnectedSignalEvent
import com.prirero.android.utils.websockets.model.SignalEventType
import java.io.Serializable
import app.Injection as AppServices
import o.ErrorReporter
import o.AppWebSocketClient as SignalRegistry

class SignalFunction : PrireRoFunction() {

    // params
    private val sendSignalKey = "sendSignal"
    /**
     * These key values are matched against the "name" parameter to pick the command, while
     * signalKey, typeKey and listenerIdKey name parameter entries.
     */
    private val removeEventListenerKey = "removeEventListener"
    private val addEventListenerKey = "addEventListener"
    private val removeSignalListenerKey = "removeSignalListener"
    private val addSignalListenerKey = "addSignalListener"
    private val signalKey = "signal"
    private val typeKey = "type"
    private val listenerIdKey = "listenerId"
    private val nameKey = "name"

    override fun execute(fragment: Fragment) {
        val signalRegistry = AppServices.contentUpdatePreferences
        try {
            // A null parameter map is treated as empty, so every lookup gives null and no branch
            // of the when matches.
            val params = parameters ?: emptyMap()
            val type = params[typeKey] as? String
            val listenerId = params[listenerIdKey] as? String
            // A value that is not a Map gives null, which makes the send branch return without
            // sending.
            val signal = params[signalKey] as? Map<String, Any>

            when (params[nameKey]) {
                addSignalListenerKey -> {
                    // Both type and listenerId are required; if either is missing the call ends
                    // silently.
                    if (type == null || listenerId == null) return

                    signalRegistry.addListener(object : SignalRegistry.SignalListener(listenerId, type) {
                        override fun onSignalReceived(signal: Map<String, Any>) {
                            super.onSignalReceived(signal)
                            val intent = Intent("webview:notify")
                            // The broadcast payload pairs the signal with this listener's id,
                            // under the same keys the command used.
                            val data = hashMapOf<String, Any>(signalKey to signal, listenerIdKey to listenerId)
                            intent.putExtra("webview:data", data as Serializable)
                            AppServices.broadcastManager().sendBroadcast(intent)
                        }
                    })
                }
                removeSignalListenerKey -> {
                    if (type == null || listenerId == null) return

                    // Removal passes a fresh listener built from the same id and type, not the
                    // instance added earlier.
                    signalRegistry.removeListener(object : SignalRegistry.SignalListener(listenerId, type) {})
                }

                addEventListenerKey -> {
                    if (type == null || listenerId == null) return
                    val eventType = SignalEventType.fromString(type)
                    // Only the RECONNECTED type is stored; for example, type "reconnected" with
                    // listenerId "a1" is stored under the key "reconnecteda1".
                    if (eventType == SignalEventType.RECONNECTED) {
                        val reconnectedSignalEventListener = ReconnectedSignalEvent(listenerId)
                        signalRegistry.reconnectEvents[type + listenerId] = reconnectedSignalEventListener
                    }
                }
                removeEventListenerKey -> {
                    if (type == null || listenerId == null) return
                    val eventListener = SignalEventType.fromString(type)
                    // The parsed type's string is checked against "reconnected", and the entry is
                    // removed under the raw type plus listenerId, the same key the add branch
                    // builds.
                    if (eventListener.type == "reconnected") {
                        signalRegistry.reconnectEvents.remove(type + listenerId)
                    }
                }
                sendSignalKey -> {
                    if (signal == null) return
                    signalRegistry.send(signal)
                }

            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }
}
