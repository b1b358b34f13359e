/*
 * Drives a chat screen: it checks whether a video-call session is running for the conversation and
 * sends messages through an app script. loadSession builds a session address through a
 * reflectively found helper, fetches it from the repository and stores isLive and sessionId.
 * sendMessage posts the new message at once, then runs the send action's script and reports each
 * result or error through its own event. Factory gives every model it creates the same
 * conversation id.
 */
package app

import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.navdoc.MessageNavDoc
import com.prirero.android.models.result.NetworkResult
import java.lang.reflect.Method
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.Injection as ServiceLocator
import common.EventRepository as ConversationRepository
import o.EventLiveData
import o.ObjectReader

class ChatViewModel(
    private val doc: MessageNavDoc,
    private val conversationId: String,
    val repository: ConversationRepository = ServiceLocator.conversationRepository(),
    private val executor: AppScriptsExecutor = ServiceLocator.appScriptsExecutor,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
): ViewModel() {
    var sessionId: String? = null
    var isLive = false
    /**
     * A null enableVideoCalls counts as false.
     */
    val isVideoCallEnabled: Boolean
        get() = doc.enableVideoCalls == true

    val voidEvent = EventLiveData<Void>()
    val errorEvent = EventLiveData<Throwable>()
    val messageEvent = EventLiveData<Map<String, Any?>>()
    val resultEvent = EventLiveData<Map<String, Any?>>()

    /**
     * A getter, so each read returns repository.currentEvent as it is at that moment; loadSession
     * reads it twice, for nodeUrl and eid.
     */
    private val event: PrireRoEvent
        get() = repository.currentEvent

    /** An opened conversation that offers video calls learns whether a call runs in it. */
    fun onConversationOpened() {
        if (isVideoCallEnabled) loadSession()
    }

    fun loadSession(onLoaded: (() -> Unit)? = null) {
        viewModelScope.launch(dispatcher) {
            val nodeUrl = event.nodeUrl
            val eid = event.eid
            val conversationId = conversationId
            // The session address comes from a helper that is looked up by reflection; the method is cached.
            val sessionUrl = try {
                // The cache key is fixed, so after the first successful lookup the later calls
                // skip the reflective search.
                var method = ObjectReader.MetadataSource[593682306]
                if (method == null) {
                    method = (ObjectReader.findIgnoreUnknownProperties(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 32,
                        (View.combineMeasuredStates(0, 0) + 17088).toChar(),
                        1531 - TextUtils.getTrimmedLength("")
                    ) as Class<*>).getMethod(
                        "native_onBookmarkMouseUpEvent",
                        String::class.java,
                        String::class.java,
                        String::class.java
                    )
                    ObjectReader.MetadataSource[593682306] = method
                }
                (method as Method).invoke(null, nodeUrl, eid, conversationId) as String
            } catch (e: Throwable) {
                // Rethrows the cause when there is one, so the helper's own exception escapes
                // rather than its reflective wrapper; fetchSession and onLoaded are then skipped.
                throw e.cause ?: e
            }
            repository.fetchSession(sessionUrl).apply {
                if (this is NetworkResult.Success) {
                    data.also {
                        // A missing or non-Boolean "is_live" gives false; a non-string
                        // "session_id" gives null. On a non-Success result both keep their earlier
                        // values.
                        isLive = it["is_live"] as? Boolean ?: false
                        sessionId = it["session_id"] as? String
                    }
                }
            }

            // Runs on the dispatcher's thread after the fetch, whether or not it succeeded.
            onLoaded?.invoke()
        }
    }

    fun sendMessage(body: String, participants: Map<String, String>, recipientRepresentation: String = "root") {
        // Only an empty body is dropped; a body of spaces is still sent.
        if (body.isEmpty()) return
        viewModelScope.launch {
            val conversationId = conversationId
            val message = buildMessage(conversationId, body, participants, recipientRepresentation)
            // Posted before the script runs, so observers see the message before any result
            // arrives.
            messageEvent.postValue(message)
            // Writes params onto the action object that doc.actions.sendButton returns, then hands
            // that object to the executor.
            val script = doc.actions.sendButton.apply {
                params = mapOf(
                    "message" to message,
                    "brand_new" to (recipientRepresentation == "root"),
                    "version" to 4
                )
            }

            // Each value the flow emits is posted to resultEvent; an error in the flow goes to
            // errorEvent.
            ServiceLocator.appScriptsExecutor.executeAppScriptFlow<Map<String, Any?>>(script)
                .catch { errorEvent.postValue(it) }
                .collect {
                    resultEvent.postValue(it)
                }
        }
    }

    /**
     * The default id is drawn once per Factory, so all models it creates share one conversation.
     */
    class Factory(
        var doc: MessageNavDoc,
        private val conversationId: String = UUID.randomUUID().toString()
    ): ViewModelProvider.Factory {
        /**
         * Whatever class is requested, a ChatViewModel is returned.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChatViewModel(doc, conversationId) as T
        }
    }

    companion object {
        /**
         * Each call gets a fresh "_id"; for example, ("c1", "hi", emptyMap(), "root") gives body
         * "hi", conversation_id "c1" and previous_message_id "root".
         */
        fun buildMessage(
                conversationId: String,
                body: String,
                participants: Map<String, String>,
                recipientRepresentation: String
        ): MutableMap<String, Any> {
            return mutableMapOf(
                    "_id" to UUID.randomUUID().toString(),
                    "body" to body,
                    "conversation_id" to conversationId,
                    "participants" to participants,
                    "previous_message_id" to recipientRepresentation
            )
        }
    }
}
