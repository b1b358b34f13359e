package com.prirero.android.attendancescanner

import common.PrireRoRepository
import com.prirero.android.attendancescanner.api.participants.ParticipantsRemoteDataSource
import com.prirero.android.attendancescanner.api.sessions.SessionsRemoteDataSource
import com.prirero.android.attendancescanner.db.ParticipantsLocalDataSource
import com.prirero.android.attendancescanner.db.SessionsLocalDataSource

/** The check-ins of the attendance scanner, from the node and the device. */
class SessionCheckInRepository(
    val repository: PrireRoRepository,
    val participantsRemote: ParticipantsRemoteDataSource,
    val participantsLocal: ParticipantsLocalDataSource,
    val sessionsRemote: SessionsRemoteDataSource,
    val sessionsLocal: SessionsLocalDataSource
)
