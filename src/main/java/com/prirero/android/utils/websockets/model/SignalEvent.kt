package com.prirero.android.utils.websockets.model

/** A WebSocket event an app script follows: the event's name and the path of the script to run on it. */
open class SignalEvent(val eventName: String, val appScriptPath: String)
