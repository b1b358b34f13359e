/*
 * Handles a push carrying app-script data and decides whether it needs a notification. process
 * launches a coroutine that checks the payload and that a stored event exists for its eid/pid,
 * logs receipt, then runs handleMessage on the injected dispatcher. A notification is shown only
 * when handleMessage returns false. handleMessage either broadcasts the serialized data to the
 * conversation screen, or posts the script params to a URL built from the current event and reads
 * a boolean reply.
 */
package app

import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration

import androidx.room.withTransaction

import com.fasterxml.jackson.core.type.TypeReference
import common.AppLogger.logDebug
import common.AppState
import common.ClassResolver
import common.ErrorReporter.logError

import com.prirero.android.helpers.NotificationHelper
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.services.gcm.content.DisplayMessageContent
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.analytics.events.NotificationSeenEvent

import java.lang.reflect.Method
import app.Injection as Services
import o.PendingIntent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class PushMessageHandler(
    content: DisplayMessageContent,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PendingIntent<DisplayMessageContent.MessageData>(content) {

    /**
     * Compared with handleMessageJsInfo.path; on a match the message is delivered by local
     * broadcast instead of an HTTP call.
     */
    private val endpoint: String = "chats/handle-new-message-from-push"

    override fun process() {
        // Exceptions, including those thrown by checkEvent, go to exceptionHandler, so a malformed
        // push gets neither handling nor a notification.
        scope.launch(exceptionHandler) {
            checkEvent()
            logReceived()
            // Only handleMessage runs on the dispatcher, IO by default, since it may execute a
            // blocking HTTP call.
            val handled = withContext(dispatcher) { handleMessage() }
            if (!handled) {
                showNotification()
            }
        }
    }

    private suspend fun checkEvent() {
        val data = content.data
                ?: throw IllegalArgumentException("Got app scripts push without the data: $content")
        val eid = content.eventId
        val pid = content.personId
        // A payload is usable if it can show a notification, which needs both notificationJsInfo
        // and message, or if it can be handled by script through handleMessageJsInfo.
        val messageJsInfoIsOk = data.notificationJsInfo != null && data.message != null
        val handleJsInfoIsOk = data.handleMessageJsInfo != null
        val hasPayload = messageJsInfoIsOk || handleJsInfoIsOk
        if (eid == null || pid == null || !hasPayload) {
            throw IllegalArgumentException("Malformed push app scripts data: $content")
        }
        val repository = eventRepository
        // The lookup only checks that the event exists; the result is discarded, and a null result
        // throws.
        repository.database.withTransaction { repository.findEvent(eid, pid) }
                ?: throw RuntimeException("No event found for given eid/pid: $eid/$pid")
    }

    // Returns true when the message was handled and no notification is needed.
    private suspend fun handleMessage(): Boolean {
        val data = content.data
        val handleMessageJs = data.handleMessageJsInfo
        // A poll push for the document that is already open counts as handled, and true is
        // returned before markSeen, so no analytics event and no notification follow. Example: ctx
        // "polls", docId "d1", openedDocId "d1" gives shouldHandle false, so the method returns
        // true.
        val caught = !shouldHandle(data)
        if (caught) {
            return true
        }
        markSeen()
        // If the catch condition fails, there is no handle script, or there is no session for this
        // eid/pid, false is returned and the caller shows a notification.
        return if (
            AppState.catchCondition() &&
            handleMessageJs != null &&
            Services.sessionChecker().hasSession(content.eventId, content.personId)
        ) {
            return if (endpoint == handleMessageJs.path) {
                val dataJson = ObjectMapperFactory.getObjectMapper().writeValueAsString(data)
                Services.broadcaster()
                        .sendBroadcast(Intent("notify_or_reload_conversation")
                        .putExtra("message_info", dataJson))
                true
            } else {
                try {
                    val request = buildRequest(handleMessageJs)
                    Services.httpClient().newCall(request).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        throw IllegalStateException()
                    }
                    // The body is parsed as a JSON boolean, and true suppresses the notification;
                    // the nested returns exit handleMessage directly.
                    return ObjectMapperFactory.getObjectMapper().readValue(body.byteStream(), object : TypeReference<Boolean>() {})
                    }
                } catch (e: Throwable) {
                    logError(e, "Unable to handle-message js: ${handleMessageJs.path}")
                    // On any failure the push counts as handled only if it has nothing to show, so
                    // a usable notification still appears.
                    return hasNoPayload(data)
                }
            }
        } else {
            return false
        }
    }

    private fun shouldHandle(data: DisplayMessageContent.MessageData): Boolean {
        return if (data.ctx == "polls" && data.docId != null) {
            AppState.openedDocId() != data.docId
        } else {
            true
        }
    }

    private fun hasNoPayload(data: DisplayMessageContent.MessageData): Boolean {
        return data.notificationJsInfo == null || data.message == null
    }

    fun showNotification() {
        val data = content.data
        NotificationHelper.getInstance()
                .showAppScriptNotification(data.notificationId, data.message, data.notificationJsInfo, content)
    }

    private fun logReceived() {
        val data = content.data
        logDebug("Recieved message for: ${content.eventId} / ${content.personId}, id: ${data.notificationId}")
    }

    private fun markSeen() {
        val data = content.data
        val event = if (data.ctx == "polls") {
            val executionId = data.executionId
            // Maps "vote" to "poll-execution" and "results" to "poll-execution-result"; any other
            // type becomes "unknown".
            val type = if (data.type == "vote") "poll-execution"
            else if (data.type == "results") "poll-execution-result"
            else "unknown"
            NotificationSeenEvent(executionId, type)
        } else {
            // Takes the first string "_id" or "id" from the notification params, then from the
            // handle params; if none is found, nothing is tracked.
            val id = stringParam(data.notificationJsInfo?.params, "_id")
                    ?: stringParam(data.notificationJsInfo?.params, "id")
                    ?: stringParam(data.handleMessageJsInfo?.params, "_id")
                    ?: stringParam(data.handleMessageJsInfo?.params, "id")
                    ?: return
            NotificationSeenEvent(id, "notification", true)
        }
        Services.analytics().track(event)
    }

    private fun stringParam(params: Map<String, Any?>?, param: String): String? {
        // Values that are not strings, such as numbers, yield null rather than being converted.
        return params?.get(param) as? String
    }

    private fun buildRequest(info: AppScriptInfo): Request {
        val event = Services.eventRepository().event
        val host = event.nodeUrl
        val eventId = event.eid
        val endpoint = info.path
        // The URL builder is looked up reflectively and cached by key.
        val url = try {
            val args = arrayOf<Any?>(host, eventId, endpoint)
            // The resolved Method is stored in a shared cache under a fixed key, so later calls
            // reuse it.
            var method: Any? = ClassResolver.methodCache[-798186469]
            if (method == null) {
                method = (ClassResolver.resolveClass(
                        33 - SystemClock.elapsedRealtime().compareTo(0L),
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 17088).toChar(),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1531,
                ) as Class<*>).getMethod("BuiltInFictitiousFunctionClassFactory",
                        String::class.java, String::class.java, String::class.java)
                ClassResolver.methodCache[-798186469] = method
            }
            (method as Method).invoke(null, *args) as String
        } catch (e: Throwable) {
            // Reflection wraps the target's exception in an InvocationTargetException; rethrowing
            // its cause passes the original error to the catch in handleMessage.
            throw e.cause ?: e
        }
        // Missing params become an empty map, which still goes through buildParams before it is
        // serialized to JSON.
        val params = info.params ?: emptyMap()
        val json = ObjectMapperFactory.getObjectMapper()
                .writeValueAsString(Services.eventRepository().buildParams(params))
        // A null media type means the body itself sets no Content-Type.
        val body = json.toRequestBody(null)
        return Request.Builder().url(url).post(body).build()
    }
}
