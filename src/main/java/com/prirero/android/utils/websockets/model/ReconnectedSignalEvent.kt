/*
 * Passes the literal "reconnected" and the script path to the SignalEvent constructor.
 */
package com.prirero.android.utils.websockets.model

data class ReconnectedSignalEvent(val reconnectedAppScriptPath: String) : SignalEvent("reconnected", reconnectedAppScriptPath)
