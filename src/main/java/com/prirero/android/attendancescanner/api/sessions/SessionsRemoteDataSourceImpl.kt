package com.prirero.android.attendancescanner.api.sessions

class SessionsRemoteDataSourceImpl(val service: SessionsService) : SessionsRemoteDataSource
