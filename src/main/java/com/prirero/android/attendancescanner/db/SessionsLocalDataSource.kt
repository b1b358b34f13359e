package com.prirero.android.attendancescanner.db

/** The sessions the scanner keeps on the device. */
class SessionsLocalDataSource
