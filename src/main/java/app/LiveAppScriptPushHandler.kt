/*
 * Handles a push that carries an app script for an event. If live interactivity is enabled and the
 * event is already active, the script runs at once. Otherwise the script info is stored as JSON in
 * encrypted preferences under the event's appEIDPID, and a high-priority notification shows the
 * non-active-event message. A listener then waits for the event to become active. When it does,
 * runStoredAppScript reads, runs and removes the stored script, and the notification is cancelled
 * by the same eventId/personId hash that was used to show it.
 */
package app

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.helpers.NotificationHelper
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.services.gcm.content.LiveAppScriptContent
import com.prirero.android.services.gcm.content.NotificationContent
import com.prirero.android.utils.ObjectMapperFactory
import common.AppLogger
import common.MainApplication
import o.PendingIntent
import kotlinx.coroutines.launch
import java.util.Arrays
import app.Injection as ServiceLocator

/**
 * This class is responsible for scheduling an executable app script pushed to GCM
 */

class LiveAppScriptPushHandler(liveAppScriptContent: LiveAppScriptContent) : PendingIntent<LiveAppScriptContent.LiveAppScriptsData>(liveAppScriptContent) {

    override fun process() {
        val pushContent: NotificationContent<LiveAppScriptContent.LiveAppScriptsData> = content
        val helper = NotificationHelper.getInstance()
        // Missing data or fields end processing with an error log before any coroutine is
        // launched, so nothing is scheduled for a malformed push.
        if (pushContent.data == null) {
            AppLogger.error("Got app scripts push without the data: $pushContent")
            return
        }

        val eventId = pushContent.eventId
        val pid = pushContent.personId
        val nonActiveEventMessage = pushContent.data!!.nonActiveEventMessage
        val appScriptInfo = pushContent.data!!.appScriptInfo

        if (eventId == null || pid == null || appScriptInfo == null || nonActiveEventMessage == null) {
            AppLogger.error("Malformed push app scripts data: $pushContent")
            return
        }

        // The remaining work, including the database lookup, runs in a coroutine on the
        // environment dispatcher.
        scope.launch(environment.dispatcher) {
            if (LiveInteractivity.isEnabled()) {
                val cachedEventProvider = ServiceLocator.eventActivationMonitor()
                // Running immediately skips storing, notifying and registering a listener.
                if (cachedEventProvider.isEventActive(eventId, pid)) {
                    NotificationHelper.runAppScript(appScriptInfo, null, null)
                    return@launch
                }
            }

            val repository = eventRepository
            // The event must exist for the script to be stored. A missing row throws inside the
            // coroutine, so no notification or listener follows.
            val event = DatabaseTransactions.runInTransaction(repository.database) {
                repository.findEvent(eventId, pid)
            }
            if (event != null) {
                storeAppScriptInfo(event, appScriptInfo)
            } else {
                throw RuntimeException("No event found for given eid/pid: $eventId/$pid")
            }

            val title = nonActiveEventMessage.title
            val body = nonActiveEventMessage.body

            // These extras carry the event and person ids in the notification, with
            // live_interactivity set to true.
            val data = Bundle().apply {
                putString("event_id", pushContent.eventId)
                putString("person_id", pushContent.personId)
                putBoolean("live_interactivity", true)
            }

            val builder = NotificationHelper.createNotificationBuilder(
                NotificationHelper.Priority.HIGH,
                title,
                body,
                data
            )

            val role = builder.build()


            // The notification id is the array hash of eventId and personId, so the listener can
            // cancel it later by recomputing the same id.
            NotificationHelper.showNotification(Arrays.hashCode(arrayOf(pushContent.eventId, pushContent.personId)), role)

            /**
             * Once event will be live:
             * 1) execute script
             * 2) cancel notification
             */
            ServiceLocator.eventActivationMonitor().runWhenActive(
                event,
                object : EventActivationMonitor.OnEventActiveListener {
                    override fun onEventActive(event: PrireRoEvent) {
                        runStoredAppScript(event)
                        with(MainApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager) {
                            cancel(Arrays.hashCode(arrayOf(pushContent.eventId, pushContent.personId)))
                        }
                    }

                }
            )
        }
    }

    companion object {

        /**
         * Writing under the event's appEIDPID key overwrites any script stored earlier for that
         * key, so only the latest script per event and person is kept.
         */
        fun storeAppScriptInfo(
            event: PrireRoEvent,
            appScriptInfo: AppScriptInfo
        ) {
            val mapper = ObjectMapperFactory.getMapper()
            val appScriptInfoJson = mapper.writeValueAsString(appScriptInfo)
            val encryptedPreferences = ServiceLocator.getEncryptedPreferences(
                "legal_encrypted_shared_prefs"
            )
            val editor = encryptedPreferences.edit()
            editor.putString(event.appEIDPID, appScriptInfoJson)
            editor.apply()
        }


        /**
         * Does nothing when no script is stored under the event's key. The script executes before
         * its entry is removed, and once removed, a repeated call finds nothing and returns.
         */
        @JvmStatic
        fun runStoredAppScript(event: PrireRoEvent) {
            val encryptedPreferences = ServiceLocator.getEncryptedPreferences(
                "legal_encrypted_shared_prefs"
            )
            val appScriptInfoJson = encryptedPreferences.getString(event.appEIDPID, null)

            appScriptInfoJson?.let {
                val mapper = ObjectMapperFactory.getMapper()
                val appScriptInfo = mapper.readValue(
                    appScriptInfoJson,
                    object : TypeReference<AppScriptInfo>() {})
                ServiceLocator.appScriptsExecutor().executeAppScript(appScriptInfo)
                val editor = encryptedPreferences.edit()
                editor.remove(event.appEIDPID)
                editor.apply()
            }
        }
    }
}
