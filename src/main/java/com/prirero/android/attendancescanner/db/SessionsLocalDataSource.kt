package com.prirero.android.attendancescanner.db

/** The sessions the scanner keeps on the device: the last answer of the node for each. */
class SessionsLocalDataSource {
    private val sessions = mutableMapOf<String, Map<String, Any>>()

    fun saveSession(sessionId: String, session: Map<String, Any>) {
        sessions[sessionId] = session
    }

    fun getSession(sessionId: String): Map<String, Any>? = sessions[sessionId]
}
