package com.prirero.android.fragments.agenda

import android.content.Context
import app.Injection
import common.MainApplication

/**
 * The agenda's offline data retriever: offline, the agenda screen reads the agenda kept with the
 * current event. The agenda's alerts arrive as the event's content updates.
 */
class AgendaFetcher private constructor(val context: Context) : OfflineDataRetriever {

    companion object {
        @Volatile
        private var instance: AgendaFetcher? = null

        /** The one fetcher of the app (on the application context; [context] may be null before a screen is attached). */
        @JvmStatic
        fun getInstance(context: Context?): AgendaFetcher = instance ?: synchronized(this) {
            instance ?: AgendaFetcher((context ?: MainApplication.getInstance()).applicationContext).also { instance = it }
        }

        /**
         * Starts the check of the current event's content updates, the agenda's alerts among them
         * (the content update manager publishes the current ones and listens for more; banner only).
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun startCheckForRelatedAlertsWorker(context: Context) {
            Injection.contentUpdateManager.start(true)
        }
    }
}
