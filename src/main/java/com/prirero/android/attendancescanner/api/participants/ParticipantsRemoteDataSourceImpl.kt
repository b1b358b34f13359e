package com.prirero.android.attendancescanner.api.participants

class ParticipantsRemoteDataSourceImpl(val service: ParticipantsService) : ParticipantsRemoteDataSource
