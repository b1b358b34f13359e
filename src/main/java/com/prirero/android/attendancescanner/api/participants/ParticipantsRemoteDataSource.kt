package com.prirero.android.attendancescanner.api.participants

/** The participants of the event, as the node has them. */
interface ParticipantsRemoteDataSource
