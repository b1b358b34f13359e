/*
 * Drives the session attendance screen in Robolectric against the test backend. open() activates
 * an event over HTTP, stores it and makes it current, builds the repository and view model by
 * hand, and composes the screen content with a modal bottom sheet. The helpers collect Compose
 * semantics nodes from every view root under the window, click nodes by their exact text, and feed
 * QR frames to the shadowed image analyzer. Each of these steps ends in settle(), so the screen's
 * texts can be read afterwards. The two tests check attendees in by scanning and by search,
 * reading the checked-in count ("1/2") each time.
 */
package com.prirero.android.attendancescanner.ui.container

import android.Manifest
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.ConfigService
import app.Injection
import com.prirero.android.attendancescanner.SessionCheckInRepository
import com.prirero.android.attendancescanner.api.participants.ParticipantsRemoteDataSourceImpl
import com.prirero.android.attendancescanner.api.sessions.SessionsRemoteDataSourceImpl
import com.prirero.android.attendancescanner.db.ParticipantsLocalDataSource
import com.prirero.android.attendancescanner.db.SessionsLocalDataSource
import com.prirero.android.attendancescanner.ui.SessionCheckInViewModel
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import common.PrireRoRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Backend
import testing.QrFrame
import testing.Screen
import testing.ShadowBarcodeScanning
import testing.ShadowImageAnalysis
import testing.ShadowProcessCameraProvider

/**
 * Staff (PRDEMO02) on a session's attendance screen, composed as SessionCheckInFragment composes it
 * (the fragment itself stops in NavFrg on the first commit's hidden tables).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowImageAnalysis::class, ShadowProcessCameraProvider::class, ShadowBarcodeScanning::class],
    instrumentedPackages = ["androidx.camera.core", "androidx.camera.lifecycle", "com.google.mlkit.vision.barcode"]
)
/**
 * The shadows stand in for the camera and barcode classes, and instrumentedPackages lets
 * Robolectric instrument those library packages so that the shadows can take effect there.
 */
class SessionCheckInScreenTest {
    /**
     * Each test gets its own Backend rule, and open() sends its activation request to that rule's
     * server.
     */
    @get:Rule val backend = Backend()

    @OptIn(ExperimentalMaterialApi::class)
    private fun open(): ComponentActivity {
        // The activation goes straight to the backend's activate endpoint rather than through the
        // app's activation flow; body!! fails the test at once if the answer has no body.
        val answer = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "activate")
                .post("""{"code":"PRDEMO02"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        // The parsed event is flagged active before it is inserted and made current.
        val event = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java).apply { activeEvent = true }
        val db = Injection.prireRoDB
        // runBlocking makes the insert finish before anything below reads the database.
        runBlocking { db.dao().insertDBEvent(event) }
        // The shared event repository is handed the same event object that was inserted above.
        Injection.provideEventRepository().currentEvent = event
        // The repository is built from Injection's services and from the same database that holds
        // the event.
        val repository = SessionCheckInRepository(
            PrireRoRepository(Injection.retrofit.create(ConfigService::class.java), db),
            ParticipantsRemoteDataSourceImpl(Injection.participantsService), ParticipantsLocalDataSource(db),
            SessionsRemoteDataSourceImpl(Injection.sessionsService), SessionsLocalDataSource()
        )
        // A NavDoc is made by converting a two-key map with the app's mapper; the view model
        // receives it from SavedStateHandle under "nav_doc".
        val navDoc = ObjectMapperFactory.getMapper().convertValue(mapOf("_id" to "s-engines", "navtype" to "native_session_scanner"), NavDoc::class.java)
        val viewModel = SessionCheckInViewModel(SavedStateHandle(mapOf("nav_doc" to navDoc)), repository, Injection.provideTrHelper())
        // Without animations the scanner's endless spinner lets the screen settle.
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // setup() takes the activity through create, start and resume. The camera permission is
        // granted afterwards but before setContent, so the scanner is composed with it already
        // granted.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.setContent {
            val state by viewModel.screenState.collectAsState()
            val sheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
            val scope = rememberCoroutineScope()
            // Only the first pending event is taken in each composition. It opens the sheet in a
            // coroutine, because show() suspends, and is marked consumed by its id so that the
            // next recomposition does not show it again.
            state.events.firstOrNull()?.let { scope.launch { sheet.show() }; viewModel.onEventConsumed(it.id) }
            val colors = SessionAttendanceColors.light()
            CompositionLocalProvider(LocalSessionAttendanceColors provides colors) {
                // The trailing lambda hides the sheet in the same scope that shows it.
                SessionCheckInContent(colors, sheet, state, Injection.provideTrHelper(), scope, viewModel::registerPax, false, null,
                    viewModel::paxClicked, viewModel::qrCodeScanned, viewModel::searchTextChanged) { scope.launch { sheet.hide() } }
            }
        }
        // The first composition is settled before the activity is returned, so callers can click
        // right away.
        settle(activity)
        return activity
    }

    /**
     * Depth-first walk of the view tree that gathers every ViewRootForTest. A Compose host can sit
     * at any depth under the decor view, so a decor view holding one ComposeView yields a list of
     * one.
     */
    private fun roots(v: View): List<ViewRootForTest> =
        (if (v is ViewRootForTest) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /**
     * getAllSemanticsNodes(true) gives the merged tree, so a clickable row carries its children's
     * texts and can be matched by them.
     */
    private fun nodes(activity: ComponentActivity): List<SemanticsNode> =
        roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    /** Compose lays changed nodes out when it draws, which Robolectric does not: new rows (a lazy list's) are laid out here. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun settle(activity: ComponentActivity) {
        // A longer settle lets pending work run, an explicit measure and layout places the new
        // nodes, and a shorter settle then runs whatever the layout triggered.
        Screen.settle(1500)
        roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        Screen.settle(300)
    }

    private fun click(activity: ComponentActivity, text: String) {
        // The node must show exactly this text and have an OnClick action. If several nodes match,
        // the last in tree order is clicked; if none match, last() throws and the test fails.
        nodes(activity).last { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!()
        // Every click is followed by settle(), so its effects can be read at once.
        settle(activity)
    }

    private fun scan(activity: ComponentActivity, code: String): List<String> {
        // feed() returns false when no analyzer has been set, which happens if the Scanner tab was
        // not opened first.
        val frame = QrFrame(code)
        assertTrue("the scanner tab set no analyzer", ShadowImageAnalysis.feed(frame))
        settle(activity)
        // After settling, the frame must be closed, which shows that the analyzer released the
        // image it was given.
        assertTrue(frame.closed)
        return Screen.texts(activity)
    }

    @Test
    fun `a badge's QR code checks its attendee in, once, and an unknown code is denied as not registered`() {
        val activity = open()
        // The Scanner tab is opened first so that an analyzer is installed before any frame is
        // fed.
        click(activity, "Scanner")
        assertTrue(scan(activity, "BADGE-ADA-1815").containsAll(listOf("Checked in", "Ada Lovelace", "1/2")))
        // A repeat shows her as she stands, counted once.
        assertTrue(scan(activity, "BADGE-ADA-1815").containsAll(listOf("Checked in", "Ada Lovelace", "1/2")))
        // An unknown code is denied, and the count stays at 1/2.
        assertTrue(scan(activity, "BADGE-NOBODY").containsAll(listOf("Access denied", "Not registered for this session", "1/2")))
    }

    @Test
    fun `a search finds an attendee whom staff then check in from their sheet`() {
        val activity = open()
        click(activity, "Search")
        // The first node with a SetText action is taken as the search field, and the query is
        // typed by calling that action directly.
        nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("grace"))
        settle(activity)
        click(activity, "Grace Hopper")
        click(activity, "Check in")
        assertTrue(Screen.texts(activity).containsAll(listOf("Checked in", "Grace Hopper")))
        // The count is shown on the Scanner tab, so that tab is opened to check that the sheet's
        // check-in was counted.
        click(activity, "Scanner")
        assertTrue(Screen.texts(activity).contains("1/2"))
    }
}
