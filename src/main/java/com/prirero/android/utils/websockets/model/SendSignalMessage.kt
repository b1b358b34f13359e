package com.prirero.android.utils.websockets.model

import com.fasterxml.jackson.annotation.JsonProperty

/** Sends a signal (with its "type") through the WebSocket server to the other sockets registered for it. */
class SendSignalMessage(@get:JsonProperty("signal") val signal: Map<String, Any>) : WebSocketMessage() {
    override fun getType(): String = "send"
}
