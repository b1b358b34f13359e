package app

import o.ReflectionCache
import o.VideoCallCoordinator as VideoCallManager
import android.os.Bundle
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.videocall.VideoCallFragment
import java.lang.reflect.Method

/**
 * Initializes or reuses a video session and hands the video call arguments to [onConnected].
 *
 * If a session ID is already known, reuses it.
 * Otherwise creates a new session via the API and stores
 * the session ID on the conversation via an app script.
 */
suspend fun startVideoSession(
    manager: VideoCallManager,
    existingSessionId: String?,
    persistKey: String,
    onConnected: (args: Bundle) -> Unit,
) {
    val event = manager.source.event
    val sessionId = if (!existingSessionId.isNullOrEmpty()) {
        existingSessionId
    } else {
        // The URL builder lives in a class loaded at runtime; errors it throws are unwrapped.
        val createUrl = try {
            // The looked-up method is cached under a fixed key, so the class load and lookup run
            // only on the first call.
            val method = ReflectionCache.methods[-1403070817]
                ?: (ReflectionCache.loadClass(32, 17088.toChar(), 1531) as Class<*>)
                    .getMethod("ProtoBufTypeBuilder", String::class.java, String::class.java)
                    .also { ReflectionCache.methods[-1403070817] = it }
            (method as Method).invoke(null, event.nodeUrl, event.eid) as String
        } catch (e: Throwable) {
            // Reflective calls wrap the callee's exception, so rethrowing its cause surfaces the
            // builder's own error.
            throw e.cause ?: e
        }
        val result = manager.source.post(createUrl)

        if (result is NetworkResult.Success) {
            // A missing or non-string sessionId throws here, before the app script runs.
            val id = result.data["sessionId"] as String
            // The ID is stored on the conversation before the join request, so it stays recorded
            // even if joining fails.
            manager.executor.executeAppScript(
                "chats/add-session-id",
                mapOf(
                    "session_id" to id,
                    "conversation_id" to persistKey
                )
            )
            id
        } else {
            null
        }
    } ?: return

    val url = try {
        val method = ReflectionCache.methods[937639743]
            ?: (ReflectionCache.loadClass(32, 17088.toChar(), 1531) as Class<*>)
                .getMethod("accessconstructMessage", String::class.java, String::class.java)
                .also { ReflectionCache.methods[937639743] = it }
        (method as Method).invoke(null, event.nodeUrl, event.eid) as String
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    val params = mapOf(
        "sessionId" to sessionId,
        "videoCallId" to sessionId
    )
    val result = manager.source.post(url, params)
    // Any failure up to the callback returns silently; the manager fields and onConnected are left
    // untouched.
    if (result !is NetworkResult.Success) return

    @Suppress("UNCHECKED_CAST")
    val data = result.data as Map<String, Any>
    val videoConfig = data["videoSessionConfig"] as? Map<String, Any> ?: return
    // Templates turn a missing value into the text "null" instead of failing.
    val token = "${data["token"]}"
    val apiKey = "${videoConfig["apiKey"]}"
    val videoCallSessionId = "${videoConfig["sessionId"]}"

    // An absent or non-Boolean flag reads as false.
    manager.isEmbeddedUrlEnabled = data["embedded_url_enabled"] as? Boolean ?: false
    manager.embeddedUrl = data["embedded_url"] as? String

    val callArguments =
        VideoCallFragment.videoCallArgs(token, apiKey, videoCallSessionId)
    manager.conversationId = persistKey
    manager.sessionId = sessionId
    onConnected(callArguments)
}
