package com.prirero.android.attendancescanner.db

import com.prirero.android.domain.db.PrireRoDB

/** The participants kept in the app's database. */
class ParticipantsLocalDataSource(val database: PrireRoDB)
