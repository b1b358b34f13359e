/*
 * Drives SessionCheckInViewModel for one session against a per-test stub server. screen activates
 * a participant code and stores the event in the database and the event repository. It builds the
 * check-in repository from Injection's services and waits until the dashboard has loaded. Scans
 * and other calls finish asynchronously, so waitFor polls screenState while idling the main
 * looper. The tests cover staff scans, a refused non-staff scan, unknown badges, search, walk-in
 * registration and the session's capacity.
 */
package com.prirero.android.attendancescanner.ui

import android.os.Looper
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import app.ConfigService
import app.Injection
import com.prirero.android.attendancescanner.SessionCheckInRepository
import com.prirero.android.attendancescanner.api.participants.ParticipantsRemoteDataSourceImpl
import com.prirero.android.attendancescanner.api.sessions.SessionsRemoteDataSourceImpl
import com.prirero.android.attendancescanner.db.ParticipantsLocalDataSource
import com.prirero.android.attendancescanner.db.SessionsLocalDataSource
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import common.PrireRoRepository
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class SessionCheckInViewModelTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    /** Activates the code's participant on the stub node and opens the attendance screen of the session. */
    private fun screen(code: String, sessionId: String = "s-engines"): SessionCheckInViewModel {
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "activate")
                .post("""{"code":"$code"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        // activeEvent is set before the insert, so the stored event is the active one.
        val event = ObjectMapperFactory.getMapper().readValue(answer, PrireRoEvent::class.java).apply { activeEvent = true }
        runBlocking { Injection.prireRoDB.dao().insertDBEvent(event) }
        // The same event also becomes the shared event repository's current event.
        Injection.provideEventRepository().currentEvent = event
        // A minimal nav document with only the session id and the scanner nav type. The view model
        // reads it from the saved state under nav_doc.
        val navDoc = ObjectMapperFactory.getMapper().convertValue(mapOf("_id" to sessionId, "navtype" to "native_session_scanner"), NavDoc::class.java)
        // Built like Injection's, on this test's database: Injection's lazies outlive one test's application.
        val db = Injection.prireRoDB
        val repository = SessionCheckInRepository(
            PrireRoRepository(Injection.retrofit.create(ConfigService::class.java), db),
            ParticipantsRemoteDataSourceImpl(Injection.participantsService), ParticipantsLocalDataSource(db),
            SessionsRemoteDataSourceImpl(Injection.sessionsService), SessionsLocalDataSource()
        )
        // The view model is returned once its state has stopped loading and has a dashboard, or
        // when waitFor's five seconds run out. In that case later asserts fail on the state as it
        // stands.
        return SessionCheckInViewModel(SavedStateHandle(mapOf("nav_doc" to navDoc)), repository, Injection.provideTrHelper())
            .also { vm -> waitFor(vm) { !it.loading && it.dashboardTabState != null } }
    }

    private fun waitFor(vm: SessionCheckInViewModel, done: (SessionCheckInUiState) -> Boolean): SessionCheckInUiState {
        // The deadline is 5000 ms from the call. Each round idles the main looper and sleeps 20
        // ms, so there are at most about 250 rounds.
        val end = System.currentTimeMillis() + 5000
        while (!done(vm.screenState.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Returns the last state whether or not done held, so a timeout shows up as a wrong value
        // in the caller's asserts.
        return vm.screenState.value
    }

    private fun scan(vm: SessionCheckInViewModel, code: String): SessionCheckInUiState {
        // Marks every pending event as consumed before scanning.
        vm.screenState.value.events.forEach { vm.onEventConsumed(it.id) }
        vm.qrCodeScanned(code)
        // A scan counts as answered when the scanner is scanning again and the border colour is no
        // longer transparent.
        return waitFor(vm) { it.qrScannerTabState?.scanning == true && it.qrScannerTabState.borderColor != Color.Transparent }
    }

    @Test
    fun staffScanOfARegisteredAttendeeChecksThemInOnce() {
        val vm = screen("PRDEMO02")
        assertEquals(CheckInStatus.CheckedIn, scan(vm, "BADGE-ADA-1815").bottomSheetState?.pax?.checkInStatus)
        val again = scan(vm, "BADGE-ADA-1815")
        assertEquals(CheckInStatus.CheckedIn, again.bottomSheetState?.pax?.checkInStatus)
        // A second scan of the same badge leaves the checked-in count at one.
        assertEquals(1, again.dashboardTabState?.checkedIn)
    }

    @Test
    fun aScanByAnAttendeeWhoIsNotStaffIsRefused() {
        val state = scan(screen("PRDEMO01"), "BADGE-GRACE-1906")
        // A refused scan sets this border colour and opens no bottom sheet, and no one is checked
        // in.
        assertEquals(Color(0xFFFF3E33), state.qrScannerTabState?.borderColor)
        assertNull(state.bottomSheetState)
        assertEquals(0, state.dashboardTabState?.checkedIn)
    }

    @Test
    fun anUnknownCodeIsDeniedAsNotRegistered() {
        val sheet = scan(screen("PRDEMO02"), "BADGE-NOBODY").bottomSheetState!!
        assertEquals(DeniedReason.NotRegistered, sheet.deniedReason)
        // An unknown badge gets no action button, unlike the unregistered attendee below, who is
        // offered WalkIn.
        assertNull(sheet.buttonType)
    }

    @Test
    fun aSearchFindsAnAttendeeWhoIsCheckedInFromTheirSheet() {
        val vm = screen("PRDEMO02")
        vm.searchTextChanged("grace")
        // Waits until search results exist, then expects exactly one match, by pid.
        val found = waitFor(vm) { it.searchTabState?.searchResults != null }.searchTabState!!.searchResults!!
        assertEquals(listOf("p-grace"), found.map { it.pid })
        vm.paxClicked("p-grace")
        // The sheet is read right after paxClicked, without waiting.
        assertEquals(CheckInButtonType.CheckIn, vm.screenState.value.bottomSheetState?.buttonType)
        vm.registerPax("p-grace", CheckInButtonType.CheckIn)
        val state = waitFor(vm) { it.dashboardTabState?.checkedIn == 1 }
        assertEquals(CheckInStatus.CheckedIn, state.bottomSheetState?.pax?.checkInStatus)
    }

    @Test
    fun anUnregisteredAttendeeIsRegisteredAsWalkInUntilTheSessionIsFull() {
        val vm = screen("PRDEMO02")
        val denied = scan(vm, "BADGE-ALAN-1912").bottomSheetState!!
        assertEquals(DeniedReason.NotRegistered, denied.deniedReason)
        assertEquals(CheckInButtonType.WalkIn, denied.buttonType)
        // These two check-ins come before the walk-in, which must then be refused with
        // CapacityReached.
        scan(vm, "BADGE-ADA-1815")
        scan(vm, "BADGE-GRACE-1906")
        vm.registerPax("p-alan", CheckInButtonType.WalkIn)
        // Waits for this attendee's sheet to finish loading, not just any sheet.
        val full = waitFor(vm) { it.bottomSheetState?.loading == false && it.bottomSheetState.pax.pid == "p-alan" }
        assertEquals(DeniedReason.CapacityReached, full.bottomSheetState?.deniedReason)
    }

    @Test
    fun aWalkInIsRegisteredAndCheckedIn() {
        val vm = screen("PRDEMO02")
        scan(vm, "BADGE-ALAN-1912")
        vm.registerPax("p-alan", CheckInButtonType.WalkIn)
        // The walk-in counts once on the dashboard, and the sheet shows its WalkIn status.
        val state = waitFor(vm) { it.dashboardTabState?.walkIns == 1 }
        assertEquals(CheckInStatus.WalkIn, state.bottomSheetState?.pax?.checkInStatus)
        // Scanned again, the walk-in is answered with the check-in as it stands.
        val again = scan(vm, "BADGE-ALAN-1912")
        assertEquals(CheckInStatus.WalkIn, again.bottomSheetState?.pax?.checkInStatus)
        assertEquals(1, again.dashboardTabState?.walkIns)
    }
}
