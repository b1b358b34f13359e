package core

import android.opengl.GLSurfaceView
import android.view.ViewGroup
import com.opentok.android.Publisher
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import app.Injection as VideoCalls
import common.ErrorReporter
import common.Initials
import o.VideoCallCoordinator
import util.reparentView

/**
 * The publisher default reads coordinator.publisher.value once, at construction; later changes are
 * not seen.
 */
data class VideoCallItem(
    internal val userId: String,
    val userName: String,
    val subscriber: Subscriber? = null,
    val coordinator: VideoCallCoordinator = VideoCalls.videoCallCoordinator(),
    private val publisher: Publisher? = coordinator.publisher.value,
    private val fakeId: Int = 0
) {
    val hasSubscriber = subscriber != null
    val sanitizedName = userName.sanitizeName()

    fun attachView(group: ViewGroup, setOnTop: Boolean = false) {
        try {
            // The subscriber's view wins over the publisher's; with neither, nothing is moved.
            val view = subscriber?.view ?: publisher?.view ?: return
            (view as? GLSurfaceView)?.setZOrderMediaOverlay(false)

            // The overlay flag is cleared before the view moves and set to setOnTop afterwards,
            // for GLSurfaceView only.
            view.reparentView(group)
            (view as? GLSurfaceView)?.setZOrderMediaOverlay(setOnTop)
        } catch (exception: Exception) {
            // Reported, not rethrown.
            ErrorReporter.report(exception)
        }
    }

    fun isScreenShare(): Boolean {
        return (Stream.StreamVideoType.StreamVideoTypeScreen == subscriber?.stream?.streamVideoType)
    }

    fun streamLabel(): String {
        return when {
            isScreenShare() -> "VideoCallCoordinator.SCREEN_SHARE"
            // Screen share wins, then the subscriber's userId, then fakeId, which defaults to 0.
            hasSubscriber -> userId
            else -> fakeId.toString()
        }
    }

    fun hasAudio(): Boolean {
        // A subscriber with no stream falls back to the publisher's flags; with neither, the
        // result is false.
        return subscriber?.stream?.hasAudio() ?: publisher?.publishAudio ?: false
    }

    /** The name's initials, shown on a tile while its video is off. */
    val initials: String get() = Initials.from(userName)

    /** A remote participant is speaking while it is the latest of the coordinator's active speakers; null for the local one. */
    fun isSpeaking(): Boolean? = subscriber?.let { coordinator.activeSubscribers.firstOrNull() == it }

    /** What a tile shows of the participant; a tile is redrawn when it changes. */
    fun contentState() = Triple(sanitizedName, hasAudio(), hasVideo())

    fun hasVideo(): Boolean {
        return subscriber?.stream?.hasVideo() ?: publisher?.publishVideo ?: false
    }
}

/** A name as shown on a call tile: trimmed, with each run of spaces or line breaks made one space. */
internal fun String.sanitizeName(): String = trim().replace(Regex("\\s+"), " ")
