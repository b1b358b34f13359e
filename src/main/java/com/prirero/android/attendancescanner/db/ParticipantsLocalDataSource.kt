package com.prirero.android.attendancescanner.db

import com.prirero.android.domain.db.PrireRoDB

/** The participants kept in the app's database. */
class ParticipantsLocalDataSource(val database: PrireRoDB) {

    /** Keeps the event's participants (node answers) for use without a connection. */
    suspend fun saveParticipants(appEidPid: String?, participants: List<Map<String, Any>>) {
        database.dao().insertParticipants(participants.map {
            EventParticipant(it["pid"]?.toString(), null, it, it["status"]?.toString() ?: "active", appEidPid)
        })
    }

    suspend fun getParticipants(appEidPid: String?): List<Map<String, Any>> =
        database.dao().getParticipants(appEidPid).map { it.doc }
}
