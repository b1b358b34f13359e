package com.prirero.android.attendancescanner.api.sessions

/** The sessions of the event, as the node has them. */
interface SessionsRemoteDataSource
