/*
 * Hosts a video call inside a navigation graph and manages picture-in-picture. onCreate restores
 * the session and conversation ids and starts the graph with them. It ends the session when the
 * picture-in-picture event stream yields VideoCall, and opens the full call dialog on each session
 * state change. Leaving the app enters picture-in-picture sized from the container, while the
 * isStopped flag decides whether a later mode change ends the session.
 */
package o

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.util.Rational
import androidx.appcompat.app.AppCompatActivity as ActionBarHost
import androidx.constraintlayout.widget.ConstraintLayout as VideoCallContainer
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavController as NavigationController
import androidx.navigation.fragment.NavHostFragment
import app.Injection as ServiceLocator
import common.ViewNameProvider
import com.prirero.android.R
import com.prirero.android.di.PictureInPictureActivities
import com.prirero.android.ui.videocall.OnBoardingDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VideoCallActivity : ActionBarHost(), ViewNameProvider {

    private lateinit var videoCallContainer: VideoCallContainer
    private lateinit var navHostFragment: FragmentContainerView
    private lateinit var navController: NavigationController

    /**
     * True between onStop and the next onResume; read when picture-in-picture mode changes.
     */
    private var isStopped = false

    private lateinit var sessionId: String
    private lateinit var conversationId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_video_call)

        // Set Specific Activies to be in picture in picture mode.
        ServiceLocator.pictureInPictureEvents.emitAll(arrayOf(PictureInPictureActivities.LiveSession))

        val intentExtras = intent.extras
        // Saved state takes priority over the launch intent, so the ids survive recreation; if
        // both lack the key, the id becomes an empty string.
        sessionId =
            savedInstanceState?.getString(SESSION_ID_KEY)
                ?: intentExtras?.getString(SESSION_ID_KEY) ?: ""
        conversationId =
            savedInstanceState?.getString(CONVERSATION_ID_KEY)
                ?: intentExtras?.getString(CONVERSATION_ID_KEY) ?: ""

        videoCallContainer = findViewById<VideoCallContainer>(com.prirero.wipo.R.id.video_call_container)!!
        navHostFragment = findViewById<FragmentContainerView>(com.prirero.wipo.R.id.video_call_nav_host_fragment)!!
        navController = navHostFragment.getFragment<NavHostFragment>().navController
        val navGraphProvider = navController.navInflater
        // The bundle built from both ids is passed below as the start arguments of the navigation
        // graph.
        val vids = OnBoardingDialogFragment.dialogArgs(sessionId, conversationId)

        navController.setGraph(
            navGraphProvider.inflate(R.navigation.nav_graph_video_call),
            vids
        )

        // Only VideoCall values pass the filter; each one ends the session, and collection stops
        // when the lifecycle scope is cancelled.
        VideoCallFlow(ServiceLocator.pictureInPictureEvents.events)
            .onEach {
                endSession()
            }.launchIn(lifecycle.coroutineScope)

        with(ServiceLocator) {
            // Observed with the activity as lifecycle owner; every emitted state, whatever its
            // value, navigates to the full call dialog.
            videoCallCoordinator().sessionState.observe(this@VideoCallActivity) {
                navController.navigate(com.prirero.wipo.R.id.to_dialog_video_call_full, null, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isStopped = false
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // A PiP mode change after the activity has been stopped ends the session.
        if (isStopped) {
            endSession()
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Called when the user navigates away, such as by pressing Home, so the call continues in
        // picture-in-picture.
        enterPip()
    }

    /**
     * Enter picture in picture videocall view.
     */
    fun enterPip() {
        val sourceRect = Rect()
        // The container's on-screen bounds become the source rect hint for the transition.
        videoCallContainer.getGlobalVisibleRect(sourceRect)

        // Calculate the aspect ratio of the PiP screen.
        var aspectRatio = Rational(videoCallContainer.width, videoCallContainer.height)

        // Keep the aspect ratio between 100:239 and 239:100.
        val minAspectRatio = Rational(100, 239)
        val maxAspectRatio = Rational(239, 100)
        // Example: a 400 by 1200 container gives 1:3, about 0.33, which is below 100:239 (about
        // 0.42), so it is clamped; a 1080 by 2400 container gives 0.45 and is kept.
        if (aspectRatio < minAspectRatio) {
            aspectRatio = minAspectRatio
        } else if (aspectRatio > maxAspectRatio) {
            aspectRatio = maxAspectRatio
        }

        // Set the aspect ratio and source rectangle hint.
        // build PiP param.
        PictureInPictureParams.Builder()
            .setAspectRatio(aspectRatio)
            .setSourceRectHint(sourceRect)
            .build()
            .also { params ->
                setPictureInPictureParams(params)
                enterPictureInPictureMode(params)
            }
    }

    override fun onStop() {
        super.onStop()
        isStopped = true

        // A configuration change such as rotation stops and recreates the activity; skipping
        // endSession there keeps the call alive, while onSaveInstanceState carries the ids across.
        if (!isChangingConfigurations) {
            endSession()
        }
    }

    // Finishes the activity and also removes its task from the recent apps list.
    fun endSession() {
        // Throws IllegalStateException if the coordinator is null; the coordinator is marked
        // inactive before its session is torn down and the activity finishes.
        val handle = ServiceLocator.videoCallCoordinator()
            ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")
        handle.active = false
        ServiceLocator.videoCallCoordinator().teardownSession()
        finishAndRemoveTask()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that the lookups in onCreate restore the same ids after recreation.
        outState.putString(SESSION_ID_KEY, sessionId)
        outState.putString(CONVERSATION_ID_KEY, conversationId)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun getViewName(): String = "video-call-screen"

    companion object {
        const val SESSION_ID_KEY = "VideoCallActivity.SESSION_ID_KEY"
        private const val CONVERSATION_ID_KEY = "VideoCallActivity.CONVERSATION_ID_KEY"

        @JvmStatic
        fun createIntent(context: Context, sessionId: String?, conversationId: String = ""): Intent =
            Intent(context, VideoCallActivity::class.java).putExtras(
                bundleOf(
                    SESSION_ID_KEY to sessionId,
                    CONVERSATION_ID_KEY to conversationId
                )
            )
    }
}
