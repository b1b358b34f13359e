/*
 * Shows a live stream inside a navigation host, opened by intents that carry an optional nav doc
 * and live stream id. The companion builds those extras, and onCreate and onNewIntent read them
 * back, preferring saved state, to load the navigation graph. Any LiveSession event on the shared
 * picture-in-picture stream ends the session and removes the task. onStop stops watching the
 * stream, and a picture-in-picture mode change after stopping also removes the task.
 */
package o

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Rational
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.app.AppCompatActivity as ActionBarHost
import androidx.constraintlayout.widget.ConstraintLayout as SessionContainerLayout
import app.Injection as AppServices
import app.LiveStreamRepository
import common.ViewNameProvider
import com.prirero.android.di.PictureInPictureActivities
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.models.navdoc.WebViewNavDoc
import com.prirero.android.ui.livestream.LiveStreamComposeFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VirtualSessionActivity : ActionBarHost(),
    ViewNameProvider {

    override fun getViewName(): String {
        return "livestream-screen"
    }

    companion object {

        /**
         * Passes no separate live stream id, so the id comes only from navDoc.
         */
        @JvmStatic
        fun createIntent(context: Context, navDoc: WebViewNavDoc?): Intent {
            return buildIntent(context, navDoc)
        }

        /**
         * Saved state wins over intent extras; a missing key or a value of another type yields
         * null through the safe cast.
         */
        private fun readNavDoc(extras: Bundle?, savedState: Bundle?): WebViewNavDoc? {
            return savedState?.getSerializable("nav_doc") as? WebViewNavDoc
                ?: extras?.getSerializable("nav_doc") as? WebViewNavDoc
        }

        private fun buildIntent(context: Context, navDoc: WebViewNavDoc?): Intent {
            return buildIntentWithArgs(context, navDoc, null)
        }

        @JvmStatic
        fun buildIntentWithArgs(
            context: Context,
            navDoc: WebViewNavDoc?,
            liveStreamId: String?
        ): Intent {
            return Intent(context, VirtualSessionActivity::class.java)
                .putExtras(buildArguments(navDoc, liveStreamId))
        }

        @JvmStatic
        private fun buildArguments(
            navDoc: WebViewNavDoc?,
            liveStreamId: String?
        ): Bundle {
            // The nav doc's own id wins, then the explicit argument, then an empty string; e.g.
            // navDoc null and liveStreamId "42" gives "42".
            val extractedLiveStreamId = navDoc?.liveStreamId ?: liveStreamId ?: ""

            // These keys must match the ones read by readNavDoc and readLiveStreamId and written
            // in onSaveInstanceState.
            return bundleOf(
                "LiveStreamComposeFragment.LIVE_STREAM_ID_KEY" to extractedLiveStreamId,
                "nav_doc" to navDoc,
                "fullscreen" to true
            )
        }
    }

    private var navDoc: WebViewNavDoc? = null
    private lateinit var liveStreamId: String

    private var latestPipEventTimestamp: Long = 0L
    private var pipEventArgs: HashMap<String, Any>? = null

    private lateinit var sessionContainer: SessionContainerLayout
    private lateinit var navHostContainer: FragmentContainerView
    private lateinit var navController: NavController

    private val contrastModeHelper: ContrastModeHelper = AppServices.contrastModeHelper

    /**
     * True between onStop and the next onResume; onPictureInPictureModeChanged uses it to decide
     * whether to remove the task.
     */
    private var isStopped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.prirero.android.R.layout.activity_virtual_session)

        val pictureInPictActivitiesChecker = AppServices.pictureInPictureEvents
        // The LiveSession filter set up below drops this VideoCall value, so this emission cannot
        // trigger closeSession.
        pictureInPictActivitiesChecker.emitAll(arrayOf(PictureInPictureActivities.VideoCall))

        val intentExtras = intent.extras
        navDoc = readNavDoc(intentExtras, savedInstanceState)
        // Must run after navDoc is assigned, because readLiveStreamId falls back to the navDoc
        // field.
        liveStreamId = readLiveStreamId(intentExtras, savedInstanceState)

        // The non-null assertions throw if the layout lacks these views, and the cast below throws
        // unless the container holds a NavHostFragment.
        sessionContainer = findViewById<SessionContainerLayout>(com.prirero.wipo.R.id.virtual_session_container)!!
        navHostContainer = findViewById<FragmentContainerView>(com.prirero.wipo.R.id.virtual_session_nav_host_fragment)!!
        navController = (supportFragmentManager.findFragmentById(navHostContainer.id) as NavHostFragment).navController

        // A custom background is applied only for non-default appearances.
        if (contrastModeHelper.appearance
            != ContrastModeHelper.Appearance.Default
        ) {
            sessionContainer.setBackgroundColor(contrastModeHelper.color(ContrastModeColor.Background2))
        }

        // Needs navController, navDoc and liveStreamId already set, so it cannot move above those
        // lookups.
        setNavGraph()

        // Close the session once a live session takes over the picture-in-picture slot
        val pipCallFlow = LiveSessionFlow(AppServices.pictureInPictureEvents.events)
            .onEach {
                // Passing true also removes the task, unlike the close done in onStop.
                closeSession(finishTask = true)
            }
        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        pipCallFlow.launchIn(lifecycleScope)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Intents without extras change nothing.
        intent?.extras?.let { extras ->
            val newNavDoc = readNavDoc(extras, null)
            val newLiveStreamId = readLiveStreamId(extras, null)

            // Values are compared with equals; when both match, the current graph and its screen
            // stay in place instead of being reset.
            val shouldReloadNavGraph =
                newNavDoc != navDoc ||
                    newLiveStreamId != liveStreamId

            if (!shouldReloadNavGraph) {
                return
            }

            navDoc = newNavDoc
            liveStreamId = newLiveStreamId

            setNavGraph()
        }
    }

    /**
     * Lookup order is saved state, intent extras, the current navDoc field, then an empty string.
     */
    private fun readLiveStreamId(extras: Bundle?, savedState: Bundle?): String {
        return savedState?.getString("LiveStreamComposeFragment.LIVE_STREAM_ID_KEY")
            ?: extras?.getString("LiveStreamComposeFragment.LIVE_STREAM_ID_KEY")
            ?: navDoc?.liveStreamId
            ?: ""
    }

    private fun setNavGraph() {
        // Setting the graph again restarts navigation from its start destination with the new
        // arguments.
        navController.setGraph(
            navController.navInflater.inflate(com.prirero.android.R.navigation.nav_graph_virtual_session),
            LiveStreamComposeFragment.liveStreamArgs(navDoc, liveStreamId)
        )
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
        // The nav host's primary navigation fragment is told about the new mode only when it is a
        // LiveStreamComposeFragment.
        val navHostFragment = supportFragmentManager
            .findFragmentById(com.prirero.wipo.R.id.virtual_session_nav_host_fragment)
        val fragment = navHostFragment?.childFragmentManager
            ?.primaryNavigationFragment as? LiveStreamComposeFragment
        fragment?.exitPipMode(isInPictureInPictureMode)

        // A mode change that arrives while stopped closes the session and removes the task, since
        // onStop alone only stops watching.
        if (isStopped) {
            closeSession(finishTask = true)
        }
    }

    /* Enter PiP mode when the user leaves the app
    * and the live stream fragment allows it*/
    protected override fun onUserLeaveHint() {
        super.onUserLeaveHint()

        val navHostFragment = supportFragmentManager
            .findFragmentById(com.prirero.wipo.R.id.virtual_session_nav_host_fragment)
        val fragment = navHostFragment?.childFragmentManager
            ?.primaryNavigationFragment as? LiveStreamComposeFragment

        // Enters picture-in-picture at a 16:9 aspect ratio only when a LiveStreamComposeFragment
        // is shown and its enterPipMode returns true.
        if ((fragment != null) && fragment.enterPipMode()) {
            //PIP mode
            enterPictureInPictureMode(
                PictureInPictureParams.Builder()
                    .setAspectRatio(Rational(16, 9))
                    .build()
            )
        }
    }

    override fun onStop() {
        super.onStop()

        isStopped = true

        // Configuration changes recreate the activity, so the stream is not stopped for them.
        if (!isChangingConfigurations) {
            closeSession(finishTask = false)
        }
    }

    /**
     * A new LiveStreamRepository is made on each call and told to stop watching this id for the
     * current event; the method can run twice, from onStop and then from a mode change.
     */
    private fun closeSession(finishTask: Boolean) {
        val presenceTracker = LiveStreamRepository()
        presenceTracker.stopWatching(AppServices.provideEventRepository().currentEvent, liveStreamId)

        if (finishTask) {
            finishAndRemoveTask()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Written under the keys readNavDoc and readLiveStreamId check first, so a restored
        // activity keeps its stream; navDoc is stored only when non-null.
        outState.putString("LiveStreamComposeFragment.LIVE_STREAM_ID_KEY", liveStreamId)
        navDoc?.let { outState.putSerializable("nav_doc", it) }
        outState.putLong("PrireRoActivity#latestPipEventTimestamp", latestPipEventTimestamp)
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }
}
