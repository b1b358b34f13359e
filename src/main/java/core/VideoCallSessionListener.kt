/*
 * Reacts to session events for a call. On connect it launches publishing. On each new stream it
 * builds a subscriber, attaches the manager's audio-level, stream and video listeners and appends
 * it to the subscriber list. On a dropped stream it removes that subscriber, and all of this work
 * runs in callManager.scope coroutines. startVideoCall obtains a token, asks the source for the
 * call status and runs either the join or the start app script.
 */
package core

import app.publishWhenConnected
import app.removeSubscriber
import common.MainApplication as AppContextHolder
import o.DebugLog
import o.ReflectionCache
import o.VideoCallCoordinator as VideoCallManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.opentok.android.OpentokError
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.result.NetworkResult
import java.lang.reflect.Method
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VideoCallSessionListener(private val callManager: VideoCallManager) : Session.SessionListener {
    override fun onConnected(session: Session) {
        callManager.scope.launch {
            publishWhenConnected(session, callManager, this@VideoCallSessionListener)
        }
    }

    override fun onDisconnected(session: Session) {
        DebugLog.log("onDisconnected: ${session.sessionId}")
    }

    override fun onStreamReceived(session: Session, stream: Stream) {
        DebugLog.log("onStreamReceived: session - ${session.sessionId}, stream - ${stream.streamId}:${stream.streamVideoType}")

        callManager.scope.launch {
            Subscriber.Builder(AppContextHolder.context, stream)
                .build()
                .also(session::subscribe)
                .also {
                    it.setAudioLevelListener(callManager.subscriberAudioListener)
                    it.setStreamListener(callManager.audioRelay)
                    it.setVideoListener(callManager.subscriberIdentityHelper)
                    // update applies the append against the current list value, so concurrent
                    // stream callbacks do not overwrite each other's additions.
                    callManager.subscribersMutable.update { subscribers -> subscribers + it }
                }
        }
    }

    override fun onStreamDropped(session: Session, stream: Stream) {
        DebugLog.log("onStreamDropped: session - ${session.sessionId}, stream - ${stream.streamId}")

        callManager.scope.launch {
            removeSubscriber(callManager, stream, session)
        }
    }

    override fun onError(session: Session?, e: OpentokError) {
        DebugLog.log("onError: $e")
    }

    suspend fun startVideoCall() {
        // Returns without doing anything when conversationId is null or empty, and the checked
        // non-empty value is what both app scripts send.
        val conversationIdInScope = callManager.conversationId?.takeUnless { it.isEmpty() } ?: return
        var isCallLive = false

        // Nothing to start while no event has been loaded yet.
        val event: PrireRoEvent = try {
            callManager.source.event
        } catch (e: UninitializedPropertyAccessException) {
            return
        }

        val nodeUrl = event.nodeUrl
        val eid = event.eid
        val conversationId = callManager.conversationId
        // Builds the request argument through a cached reflective method lookup.
        val token = try {
            // The Method is looked up once and stored in ReflectionCache.methods under a fixed
            // key, then reused on later calls and invoked statically with the node URL, eid and
            // conversation id to yield the token string.
            val method = (ReflectionCache.methods[593682306] ?: (ReflectionCache.loadClass(
                32 - View.MeasureSpec.getSize(0),
                (TextUtils.lastIndexOf("", '0', 0) + 17089).toChar(),
                TextUtils.indexOf("", "", 0) + 1531,
            ) as Class<*>).getMethod("native_onBookmarkMouseUpEvent", String::class.java, String::class.java, String::class.java)
                .also { ReflectionCache.methods[593682306] = it }) as Method
            method.invoke(null, nodeUrl, eid, conversationId) as String
        } catch (e: Throwable) {
            // Reflection wraps exceptions from the invoked method in InvocationTargetException, so
            // rethrowing the cause hands the caller the original error.
            throw e.cause ?: e
        }

        val appScriptInfo = AppScriptInfo(
            "chats/start-video-call",
            mapOf(
                "conversation_id" to conversationIdInScope,
                "session_id" to (callManager.sessionId ?: ""),
            ),
        )

        val result = callManager.source.fetchCallStatus(token)
        if (result is NetworkResult.Success) {
            // isCallLive stays false on a non-success result or when "is_live" is missing or not a
            // Boolean, and the cast to Map throws if data has another type.
            isCallLive = (result.data as Map<*, *>)["is_live"] as? Boolean ?: isCallLive
        }

        callManager.executor.executeAppScript(
            when {
                // For example, two subscribers and is_live true send join-video-call with only the
                // conversation id, while no subscribers or is_live false send the start script
                // with the conversation and session ids.
                callManager.subscribers.value.isNotEmpty() && isCallLive -> AppScriptInfo(
                    "chats/join-video-call",
                    mapOf("conversation_id" to conversationIdInScope),
                )

                else -> appScriptInfo
            })
    }
}
