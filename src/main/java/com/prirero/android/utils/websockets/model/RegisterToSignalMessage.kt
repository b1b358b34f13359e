package com.prirero.android.utils.websockets.model

import com.fasterxml.jackson.annotation.JsonProperty

/** Asks the WebSocket server to send this socket the signals of [signalType]. */
class RegisterToSignalMessage(@get:JsonProperty("signalType") val signalType: String) : WebSocketMessage() {
    override fun getType(): String = "register"
}
