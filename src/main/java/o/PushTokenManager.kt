/*
 * Keeps this device's messaging token registered with a per-event server and records each outcome
 * in several preference stores keyed by event. checkAndRegister decides whether to call
 * registerToken, which builds the request body with fetchRegistrationBody and posts it on a
 * background coroutine. unregisterToken resolves the same base URL and hands off to
 * launchUnregister, whose failures are saved as pending. syncRegistrations replays those pending
 * removals and re-registers events flagged in the event store. The single store instance and the
 * locator's scope and repository are shared by every path.
 */
package o

import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.view.ViewConfiguration
import com.google.firebase.messaging.FirebaseMessaging
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.pushtoken.PushToken
import internal.DeviceInfo
import java.lang.reflect.Method
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmStatic
import kotlin.math.sign
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.Injection as ServiceLocator
import o.PushTokenStore as RegistrationStore

object PushTokenManager {
    /**
     * All network work is launched on this dispatcher inside the service locator's scope.
     */
    private var ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private var store = RegistrationStore()

    @JvmStatic
    fun checkAndRegister() {
        // With no current event there is nothing to register against, so it returns without work.
        if (!ServiceLocator.getPushRepository().hasCurrentEvent()) {
            return
        }
        val event = ServiceLocator.getPushRepository().currentEvent
        val hasNewVersion = "2.28.1" == store.versionPrefs.getString(RegistrationStore.keyFor(event), null)
        val needsRegister = store.tokenPrefs.contains(RegistrationStore.keyFor(event)) || store.eventPrefs.contains(
            RegistrationStore.keyFor(event)
        )
        // Registration is skipped only when the stored version for this event equals the current
        // version string and the key exists in the token or event store; any other combination
        // registers again.
        if (hasNewVersion && needsRegister) {
            return
        }
        registerToken(event)
    }

    fun registerToken(currentEvent: PrireRoEvent) {
        // Runs asynchronously, so the caller returns before the request is made, and failures are
        // reported here instead of reaching the caller.
        ServiceLocator.scope.launch(ioDispatcher) {
            try {
                val nodeUrl = currentEvent.nodeUrl
                val eid = currentEvent.eid
                // The base URL comes from a reflectively resolved method, cached by id
                val baseUrl = try {
                    var method = ReflectionCache.methods.get(1622425504)
                    // The resolved Method is cached under a fixed id that unregisterToken shares,
                    // so later calls from either path skip the class lookup.
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            33 - ViewConfiguration.getZoomControlsTimeout().sign,
                            (17088 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            PointF.length(0.0f, 0.0f).let { length ->
                                if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
                            } + 1531,
                        ) as Class<*>).getMethod("effectTypeIsVoIP", String::class.java, String::class.java)
                        ReflectionCache.methods.put(1622425504, method)
                    }
                    (method as Method).invoke(null, nodeUrl, eid) as String?
                } catch (e: Throwable) {
                    // Reflection wraps failures of the invoked method, so the cause is rethrown to
                    // let the outer handler report the real exception.
                    throw e.cause ?: e
                }
                val url = "$baseUrl/push/register"
                val payload = fetchRegistrationBody()
                val repository = ServiceLocator.getPushRepository()
                val result = repository.registerPushToken(url, payload)

                if (result is NetworkResult.Success) {
                    val pushToken: PushToken = result.data
                    val key = RegistrationStore.keyFor(currentEvent)

                    // On success the returned token id and the current version are saved, and the
                    // event key is removed so the event no longer counts as pending.
                    store.tokenPrefs.edit().putString(RegistrationStore.keyFor(currentEvent), pushToken.pushTokenId).apply()
                    store.versionPrefs.edit().putString(RegistrationStore.keyFor(currentEvent), "2.28.1").apply()
                    store.eventPrefs.edit().remove(key).apply()
                }
                if (result is NetworkResult.Error) {
                    ErrorReporter.reportWithCode(result.exception, result.statusCode.toString())
                    // On an error response the pending state for the event is cleared instead of
                    // being kept for a retry.
                    store.clearPending(currentEvent)
                }
            } catch (e: Exception) {
                reportError(e)
                store.clearPending(currentEvent)
            }
        }
    }

    /**
     * Suspends until the messaging token task completes; a failed task resumes with
     * IllegalArgumentException, which reaches registerToken's catch. Entries are evaluated in
     * order, so the device fields are read only after the token arrives.
     */
    suspend fun fetchRegistrationBody(): Map<String, String> {
        return mapOf(
            "platform" to "android",
            "app_version" to "2.28.1+1",
            "token" to suspendCoroutine { continuation ->
                FirebaseMessaging.getInstance().token.addOnSuccessListener(
                    TokenSuccessListener(
                        TokenResultCallback(
                            continuation,
                        ),
                    ),
                ).addOnFailureListener(TokenFailureListener(continuation))
            },
            "device_name" to DeviceInfo.getDeviceName(),
            "device_id" to DeviceIdProvider.getDeviceId(),
            "device_type" to "POD",
            "udid" to "N/A",
        )
    }

    fun unregisterToken(currentEvent: PrireRoEvent) {
        // The event key is removed before the token is read, so the event leaves the event store
        // even when no token is stored and no request is sent.
        store.eventPrefs.edit().remove(RegistrationStore.keyFor(currentEvent)).apply()
        val token = store.tokenPrefs.getString(RegistrationStore.keyFor(currentEvent), null)
        token?.let {
            val nodeUrl = currentEvent.nodeUrl
            val eid = currentEvent.eid
            // The base URL comes from a reflectively resolved method, cached by id
            val baseUrl = try {
                // Unlike registerToken, this lookup runs on the caller's thread and outside any
                // catch, so reflection failures reach the caller.
                var method = ReflectionCache.methods.get(1622425504)
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        SystemClock.currentThreadTimeMillis().let { time ->
                            if (time < -1L) -1 else if (time == -1L) 0 else 1
                        } + 31,
                        ((ViewConfiguration.getEdgeSlop() shr 16) + 17088).toChar(),
                        1532 - Process.getElapsedCpuTime().sign,
                    ) as Class<*>).getMethod("effectTypeIsVoIP", String::class.java, String::class.java)
                    ReflectionCache.methods.put(1622425504, method)
                }
                (method as Method).invoke(null, nodeUrl, eid) as String?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            launchUnregister(
                RegistrationStore.keyFor(currentEvent),
                "$baseUrl/push/$token",
            )
        }
    }

    private fun launchUnregister(
        key: String,
        url: String,
    ) {
        ServiceLocator.scope.launch(ioDispatcher) {
            try {
                val repository = ServiceLocator.getPushRepository()
                val result = repository.deregisterPushToken(url)

                if (result is NetworkResult.Success) {
                    // Success removes the URL, token and version records under the key; the event
                    // entry was already removed by unregisterToken.
                    store.urlPrefs.edit().remove(key).apply()
                    store.tokenPrefs.edit().remove(key).apply()
                    store.versionPrefs.edit().remove(key).apply()
                }
                if (result is NetworkResult.Error) {
                    ErrorReporter.reportWithCode(result.exception, result.statusCode.toString())
                    // Failed or throwing requests are saved with their full URL so
                    // syncRegistrations can replay them later.
                    store.savePending(key, url)
                }
            } catch (e: Exception) {
                reportError(e)
                store.savePending(key, url)
            }
        }
    }

    fun reportError(throwable: Throwable) {
        ErrorReporter.report(throwable)
    }

    @JvmStatic
    fun syncRegistrations() {
        // Go through pending registrations
        ServiceLocator.scope.launch(ioDispatcher) {
            // Events are picked when their eid appears among the stored values of the event store,
            // not its keys; a null map counts as empty.
            val eventIdsRegistered: Map<String, Any?> = store.eventPrefs.all ?: HashMap<String, Any?>()
            val eventsWithoutRegistrations =
                ServiceLocator.getPushRepository()
                    .loadEvents()
                    .filter { event -> eventIdsRegistered.containsValue(event.eid) }
            for (event in eventsWithoutRegistrations) {
                registerToken(event)
            }
        }

        // Go through pending unregistrations
        val map = store.getPendingUnregistrations()
        // This runs on the caller's thread right after the coroutine above is launched, so the two
        // passes are not ordered against each other.
        if (map != null) {
            for ((key, value) in map) {
                launchUnregister(key, value.toString())
            }
        }
    }
}
