package com.prirero.android.utils.websockets.model

/** The WebSocket events a script can follow, by the name the scripts give them. */
enum class SignalEventType(val type: String) {
    RECONNECTED("reconnected"),
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun fromString(type: String): SignalEventType =
            entries.firstOrNull { it.type.equals(type, ignoreCase = true) } ?: UNKNOWN
    }
}
