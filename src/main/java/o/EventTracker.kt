/*
 * Sends analytics events over HTTP and keeps the ones that could not reach the host so they can be
 * resent later. track checks the event and config, then launches a coroutine on the dispatcher
 * that waits, builds the URL, posts the event and, when the host cannot be resolved, saves it to
 * the event store under appEIDPID. flush(key) later posts everything stored under that key in one
 * batch and deletes it only after a successful response.
 */
package o

import android.net.Uri
import app.Injection as defaults
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.analytics.events.Event
import com.prirero.android.utils.analytics.events.PrireRoAnalyticsEvent
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import o.AnalyticsEventStore as EventStore

class EventTracker(
    private val config: AnalyticsConfig = defaults.analyticsConfig,
    private val api: AnalyticsApi = defaults.analyticsApi,
    private val mapper: ObjectMapper = ObjectMapperFactory.create(),
    private val scope: CoroutineScope = defaults.appScope,
    private val eventStore: EventStore = defaults.analyticsEventStore,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : AnalyticsTracker {

    /**
     * Returns true once the send is scheduled, not when it succeeds. Returns false without a
     * configured event, with an empty endpoint path, for a non-PrireRo event, or when doNotTrack is
     * set.
     */
    override fun track(event: Event): Boolean {
        // The endpoint path comes from the shared AnalyticsConfig instance, while the node URL
        // comes from the injected config.
        val prireroEvent = AnalyticsConfig.getInstance()
        val eventPath = prireroEvent.endpoint
        if (config.event != null && !eventPath.isNullOrEmpty() && event is PrireRoAnalyticsEvent && !event.doNotTrack) {

            scope.launch(dispatcher) {

                // Waits event.jitter milliseconds before building and posting the event.
                delay(event.jitter)

                val currentEvent = config.event!!
                // nodeUrl and path are joined with no separator added, then platform=android and
                // env=native are appended as query parameters.
                val url = Uri.parse(currentEvent.nodeUrl + eventPath).buildUpon()
                    .appendQueryParameter("platform", "android")
                    .appendQueryParameter("env", "native")
                    .build().toString()
                // Jackson turns the event into a map so an offline flag can be added before
                // storing.
                val converted = mapper.convertValue(event, object : TypeReference<Map<String, Any>>() {})

                try {
                    api.post(url, converted)
                } catch (e: Throwable) {

                    // Without a resolvable host the event is stored locally, marked as offline.
                    if (e is UnknownHostException) {
                        // Works on a copy, so converted itself stays unchanged.
                        val offline = converted.toMutableMap()
                        offline["offline_event"] = true
                        eventStore.saveEvent(currentEvent.appEIDPID!!, offline)
                    }
                }
            }

            return true
        }
        return false
    }

    suspend fun flush(key: String) {

        val eventPath = AnalyticsConfig.getInstance().endpoint

        val events = eventStore.getEvents(key)
        if (config.event == null || eventPath.isNullOrEmpty() || events.isEmpty()) {
            return
        }

        val url = Uri.parse(config.event!!.nodeUrl + eventPath).buildUpon()
            .appendQueryParameter("platform", "android")
            .appendQueryParameter("env", "native")
            .build().toString()

        // A thrown error becomes null, so the stored events stay for a later flush.
        val output = try {
            api.post(url, mapOf("events" to events))
        } catch (e: Throwable) {
            null
        }

        if (output != null && output.isSuccessful) {
            eventStore.deleteEvents(key)
        }

        return
    }

    companion object
}
