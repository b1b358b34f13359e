package com.prirero.android.fragments.agenda

/** What reads a screen's content for offline use (a screen's [com.prirero.android.fragments.NavFragment.offlineDataRetriever]). */
interface OfflineDataRetriever
