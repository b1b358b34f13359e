package com.prirero.android.ui.diagnostics

/** Screens the diagnostics screen opens outside itself. */
enum class Destination {
    /** The system's details screen of this app. */
    Settings,

    /** The download page of the latest development build. */
    LatestApp,
}
